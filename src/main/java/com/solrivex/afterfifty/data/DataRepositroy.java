package com.solrivex.afterfifty.data;

import android.content.Context;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.result.Result;
import com.solrivex.afterfifty.common.bean.KTCHomeResp;
import com.solrivex.afterfifty.common.bean.KTVMusicInfo;
import com.solrivex.afterfifty.common.bean.KTVSongItem;
import com.solrivex.afterfifty.provider.DataRepositroyImpl;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;

/**
 * Process-wide entry to the KTV data; every call goes to DataRepositroyImpl.
 */
public class DataRepositroy implements IDataRepositroy {

    private static volatile DataRepositroy instance;

    private final IDataRepositroy mImpl = new DataRepositroyImpl();

    private DataRepositroy() {
    }

    public static DataRepositroy Instance(Context context) {
        if (instance == null) {
            synchronized (DataRepositroy.class) {
                if (instance == null) {
                    instance = new DataRepositroy();
                }
            }
        }
        return instance;
    }

    @Override
    public Single<Result<KTCHomeResp, FuelError>> getRoomKTVHome(String roomId) {
        return mImpl.getRoomKTVHome(roomId);
    }

    @Override
    public Observable<List<KTVSongItem>> getMusics(String key, int page) {
        return mImpl.getMusics(key, page);
    }

    @Override
    public Observable<KTVMusicInfo> getMusic(String musicId) {
        return mImpl.getMusic(musicId);
    }

    @Override
    public Completable download(File dst, String url) {
        return mImpl.download(dst, url);
    }
}
