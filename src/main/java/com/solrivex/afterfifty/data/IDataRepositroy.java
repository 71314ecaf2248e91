/*
 * Declares the data source contract: the home-view lookup emits a Result holding either the
 * response or a FuelError, so failures arrive as values, while the paged song listing, track
 * lookup and download use plain Rx streams.
 */
package com.solrivex.afterfifty.data;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.result.Result;
import com.solrivex.afterfifty.common.bean.KTCHomeResp;
import com.solrivex.afterfifty.common.bean.KTVMusicInfo;
import com.solrivex.afterfifty.common.bean.KTVSongItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;

public interface IDataRepositroy {

    /**
     * 获取主页视图
     */
    Single<Result<KTCHomeResp, FuelError>> getRoomKTVHome(String roomId);

    Observable<List<KTVSongItem>> getMusics(String key,int page);
    Observable<KTVMusicInfo> getMusic(String musicId);
    Completable download(File dst, String url);
}
