/*
 * Music player for solo singing and for playback by the room owner, built on BaseMusicPlayer.
 * switchRole sets which audio tracks the RTC engine publishes. prepare fetches the song through
 * MusicResourceManager, then on the main thread either opens it when the current user requested it
 * or starts listener playback otherwise. onPrepareResource is reported before the fetch, and
 * onResourceReady after it succeeds.
 */
package com.solrivex.afterfifty.manager.preview;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.solrivex.afterfifty.common.bean.KTVSongItem;
import com.solrivex.afterfifty.manager.MusicResourceManager;
import com.solrivex.afterfifty.manager.RoomManager;

import io.agora.mediaplayer.Constants;
import io.agora.mediaplayer.IMediaPlayer;
import io.agora.rtc2.ChannelMediaOptions;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 该类封装 独唱以及房主播放歌曲的处理逻辑
 */
public class SingleMusicPlayer extends BaseMusicPlayer{

    public SingleMusicPlayer(Context mContext, int role, IMediaPlayer mPlayer) {
        super(mContext, role, mPlayer);
    }

    /**
     * 传递role值，进入不同角色推流逻辑
     * 1 演唱者推流
     */
    @Override
    public void switchRole(int role) {
        mLogger.d("switchRole() called with: role = [%s]", role);
        this.mRole = role;

        // Each call builds a fresh option set carrying this player's id, so only the two publish
        // flags change between roles.
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.publishMediaPlayerId = mPlayer.getMediaPlayerId();
        // Role 1 publishes both the microphone track and the media player track; any other value,
        // such as 2, switches both flags off.
        if (role == 1) {
            options.publishAudioTrack = true;
            options.publishMediaPlayerAudioTrack = true;
        } else {
            options.publishAudioTrack = false;
            options.publishMediaPlayerAudioTrack = false;
        }

        RoomManager.Instance(mContext).getRtcEngine().updateChannelMediaOptions(options);
    }

    /**
     * 获取房主/观众通知的播放信息，房主时为play命令播放歌曲，观众时为play_by_listener
     */
    @Override
    public void prepare(KTVSongItem music) {

        // ObjectsCompat.equals treats a null user id as unequal to the non-empty customerId
        // checked below, so a song with no user id takes the listener branch.
        final String userIn = music.getUserId();
        String customerId = RoomManager.Instance(mContext).getMine().getId();
        // With no current user id nothing is prepared and no callback fires.
        if (TextUtils.isEmpty(customerId)) {
            return;
        }

        // Reported before either asynchronous fetch starts.
        onPrepareResource();
        // 独唱直播类型，房主播放与观众播放，都需要用agora去播放
        // 房主 用agora原生接口播放 加载远程链接歌词+音乐
        if (ObjectsCompat.equals(userIn, customerId)) {
            // The flag is false here and true in the listener branch; results are observed on the
            // main thread, so the player callbacks run there.
            MusicResourceManager.Instance(mContext).prepareMusic(music, false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<KTVSongItem>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {
                                   }

                                   @Override
                                   public void onSuccess(KTVSongItem musicModel) {
                                       // onResourceReady runs before open starts playback of the
                                       // same prepared item.
                                       onResourceReady(musicModel);
                                       open(musicModel);
                                   }

                                   // A song that can't be fetched is reported as one that can't
                                   // be opened.
                                   @Override
                                   public void onError(Throwable e) {
                                       onMusicOpenError(Constants.MediaPlayerError.PLAYER_ERROR_URL_NOT_FOUND.code);
                                   }
                               }
                    );
        } else {    //观众播放，加载本地的文件
            MusicResourceManager.Instance(mContext).prepareMusic(music, true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<KTVSongItem>() {
                                   @Override
                                   public void onSubscribe(Disposable d) {
                                   }

                                   @Override
                                   public void onSuccess(KTVSongItem musicModel) {
                                       // The listener path reports readiness, then the listening
                                       // state, then starts playback from the prepared item.
                                       onResourceReady(musicModel);
                                       onMusicPlaingByListener();
                                       playByListener(musicModel);
                                   }


                                   @Override
                                   public void onError(Throwable e) {
                                   }
                               }
                    );
        }

    }
}
