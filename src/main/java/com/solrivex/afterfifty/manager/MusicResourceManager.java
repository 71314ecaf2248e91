package com.solrivex.afterfifty.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.solrivex.afterfifty.common.bean.KTVSongItem;
import com.solrivex.afterfifty.data.DataRepositroy;
import com.solrivex.afterfifty.data.IDataRepositroy;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Fetches a song's play and lyric addresses and downloads the files into the cache: the lyric for
 * everyone (fileLrc), the music too for the singer, whose playUrl then names the local file.
 */
public class MusicResourceManager {

    /**
     * Volatile so the double-checked lock below never hands out a half-built instance.
     */
    private static volatile MusicResourceManager instance;

    private final Context mContext;

    private MusicResourceManager(Context context) {
        mContext = context;
    }

    public static MusicResourceManager Instance(Context context) {
        if (instance == null) {
            synchronized (MusicResourceManager.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity.
                    instance = new MusicResourceManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the io scheduler. A lyric that fails to download leaves fileLrc null and the song
     * goes on without it; a failed music download fails the whole.
     */
    public Single<KTVSongItem> prepareMusic(KTVSongItem music, boolean isListener) {
        IDataRepositroy repositroy = DataRepositroy.Instance(mContext);
        // Only the first info is used; a source that ends empty fails the Single.
        return repositroy.getMusic(music.getId()).firstOrError()
                .flatMap(info -> {
                    // The given item is filled in place and is the same object emitted.
                    music.setPlayUrl(info.getPlayUrl());
                    music.setLyric(info.getLyric());
                    music.setLyricTypeInt(info.getLyricType());
                    File dir = new File(mContext.getCacheDir(), "ktv");
                    // The result is ignored; mkdirs returns false when the directory already
                    // exists.
                    dir.mkdirs();
                    Completable lyric = Completable.complete();
                    if (!TextUtils.isEmpty(info.getLyric())) {
                        File lrc = new File(dir, fileName(music.getId(), info.getLyric()));
                        lyric = repositroy.download(lrc, info.getLyric())
                                .doOnComplete(() -> music.setFileLrc(lrc))
                                .onErrorComplete();
                    }
                    // Listeners, and songs without a play address, download only the lyric.
                    // playUrl stays as the server gave it.
                    if (isListener || TextUtils.isEmpty(info.getPlayUrl())) {
                        return lyric.toSingleDefault(music);
                    }
                    File song = new File(dir, fileName(music.getId(), info.getPlayUrl()));
                    // The lyric downloads first, then the music. The lyric's errors are already
                    // swallowed, so only the music can fail here.
                    return lyric.andThen(repositroy.download(song, info.getPlayUrl()))
                            .doOnComplete(() -> music.setPlayUrl(song.getAbsolutePath()))
                            .toSingleDefault(music);
                })
                .subscribeOn(Schedulers.io());
    }

    /** The song id with the extension of the file the address names, e.g. 42.wav. */
    private static String fileName(String id, String url) {
        // Uri keeps the query out of the last segment: ".../a/b.mp3?t=1" gives "b.mp3".
        String name = Uri.parse(url).getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        // Only the last dot counts ("x.tar.gz" gives ".gz"); with no dot the name is the id alone,
        // e.g. 42.
        return id + (dot < 0 ? "" : name.substring(dot));
    }
}
