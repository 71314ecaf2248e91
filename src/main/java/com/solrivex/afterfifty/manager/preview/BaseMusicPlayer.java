package com.solrivex.afterfifty.manager.preview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.solrivex.afterfifty.common.bean.KTVSongItem;
import com.solrivex.afterfifty.manager.RoomManager;
import com.solrivex.afterfifty.manager.SimpleRoomEventCallback;

import io.agora.mediaplayer.Constants;
import io.agora.mediaplayer.IMediaPlayer;
import io.agora.mediaplayer.IMediaPlayerObserver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 歌曲播放的公共逻辑：演唱者用媒体播放器播放并把进度经数据流发给房间，观众按收到的进度显示歌词。
 * Every Callback method arrives on the main thread.
 */
public abstract class BaseMusicPlayer implements IMediaPlayerObserver {

    public interface Callback {
        void onPrepareResource();

        void onResourceReady(KTVSongItem music);

        void onMusicOpenCompleted(long duration);

        void onMusicOpening();

        void onMusicOpenError(int error);

        void onReceivedCountdown(int countdown);

        void onMusicPlaing();

        void onMusicPause();

        void onMusicStop();

        void onMusicCompleted();

        void onMusicPositionChanged(long position);
    }

    protected final Logger.Builder mLogger = XLog.tag("MusicPlayer");
    protected final Context mContext;
    protected int mRole;
    protected final IMediaPlayer mPlayer;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Callback mCallback;
    private KTVSongItem mMusic;
    /** True once this player opened its song on mPlayer; the controls act only then. */
    private boolean mOpened;
    private boolean mListening;
    /** Track 0 is the original singing, track 1 the accompaniment. */
    private boolean mOriginal = true;

    /** A listener's lyric follows the singer's progress that reaches the room through the data stream. */
    private final SimpleRoomEventCallback mProgress = new SimpleRoomEventCallback() {
        @Override
        public void onMusicProgress(long total, long cur, long duration) {
            if (mCallback != null) mCallback.onMusicPositionChanged(cur);
        }
    };

    public BaseMusicPlayer(Context mContext, int role, IMediaPlayer mPlayer) {
        this.mContext = mContext;
        this.mRole = role;
        this.mPlayer = mPlayer;
    }

    public abstract void switchRole(int role);

    public abstract void prepare(KTVSongItem music);

    public void registerPlayerObserver(Callback callback) {
        mCallback = callback;
    }

    public void unregisterPlayerObserver() {
        mCallback = null;
    }

    private interface Call {
        void on(Callback callback);
    }

    private void dispatch(Call call) {
        Runnable run = () -> {
            if (mCallback != null) call.on(mCallback);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            mHandler.post(run);
        }
    }

    protected void onPrepareResource() {
        dispatch(Callback::onPrepareResource);
    }

    protected void onResourceReady(KTVSongItem music) {
        mMusic = music;
        dispatch(c -> c.onResourceReady(music));
    }

    protected void onMusicPlaingByListener() {
        dispatch(Callback::onMusicPlaing);
    }

    protected void onMusicOpenError(int error) {
        dispatch(c -> c.onMusicOpenError(error));
    }

    /** The singer opens the downloaded song; it starts playing once open. */
    protected int open(KTVSongItem music) {
        mLogger.d("open() called with: music = [%s]", music);
        mMusic = music;
        if (mPlayer == null) {
            return -1;
        }
        mOpened = true;
        mPlayer.registerPlayerObserver(this);
        return mPlayer.open(music.getPlayUrl(), 0);
    }

    protected void playByListener(KTVSongItem music) {
        mMusic = music;
        mListening = true;
        RoomManager.Instance(mContext).addRoomEventCallback(mProgress);
    }

    @Override
    public void onPlayerStateChanged(Constants.MediaPlayerState state, Constants.MediaPlayerError error) {
        mLogger.d("onPlayerStateChanged() called with: state = [%s], error = [%s]", state, error);
        switch (state) {
            case PLAYER_STATE_OPENING:
                dispatch(Callback::onMusicOpening);
                break;
            case PLAYER_STATE_OPEN_COMPLETED:
                dispatch(c -> c.onMusicOpenCompleted(mPlayer.getDuration()));
                mPlayer.play();
                break;
            case PLAYER_STATE_PLAYING:
                dispatch(Callback::onMusicPlaing);
                break;
            case PLAYER_STATE_PAUSED:
                dispatch(Callback::onMusicPause);
                break;
            // A song stopped by hand is over as much as one played to the end.
            case PLAYER_STATE_STOPPED:
                dispatch(Callback::onMusicStop);
                dispatch(Callback::onMusicCompleted);
                break;
            case PLAYER_STATE_PLAYBACK_COMPLETED:
                dispatch(Callback::onMusicCompleted);
                break;
            case PLAYER_STATE_FAILED:
                dispatch(c -> c.onMusicOpenError(error.code));
                break;
            default:
                break;
        }
    }

    /** The singer's position also goes to the room as {"cmd":"setLrcTime","lrcId","time","duration"}. */
    @Override
    public void onPositionChanged(long position) {
        dispatch(c -> c.onMusicPositionChanged(position));
        if (mMusic == null || mPlayer == null) {
            return;
        }
        RoomManager roomManager = RoomManager.Instance(mContext);
        Integer streamId = roomManager.getStreamId();
        if (streamId == null || streamId <= 0) {
            return;
        }
        try {
            JSONObject msg = new JSONObject();
            msg.put("cmd", "setLrcTime");
            msg.put("lrcId", String.valueOf(mMusic.getId()));
            msg.put("time", position);
            msg.put("duration", mPlayer.getDuration());
            roomManager.getRtcEngine().sendStreamMessage(streamId, msg.toString().getBytes());
        } catch (JSONException e) {
            mLogger.e("onPositionChanged", e);
        }
    }

    public void togglePlay() {
        if (!mOpened) return;
        Constants.MediaPlayerState state = mPlayer.getState();
        if (state == Constants.MediaPlayerState.PLAYER_STATE_PLAYING) {
            mPlayer.pause();
        } else if (state == Constants.MediaPlayerState.PLAYER_STATE_PAUSED) {
            mPlayer.resume();
        } else if (state == Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED) {
            mPlayer.play();
        }
    }

    /** Returns whether the original singing is on after the switch. */
    public boolean toggleOrigle() {
        if (mOpened && mPlayer.selectAudioTrack(mOriginal ? 1 : 0) == 0) {
            mOriginal = !mOriginal;
        }
        return mOriginal;
    }

    public void seek(long time) {
        if (mOpened) mPlayer.seek(time);
    }

    public void setMicVolume(int volume) {
        RoomManager.Instance(mContext).getRtcEngine().adjustRecordingSignalVolume(volume);
    }

    public void setMusicVolume(int volume) {
        if (mPlayer != null) mPlayer.adjustPlayoutVolume(volume);
    }

    public void stop() {
        if (mOpened) mPlayer.stop();
    }

    /** Lets go of the shared media player (it is not destroyed) and of the room's progress. */
    public void destory() {
        mHandler.removeCallbacksAndMessages(null);
        if (mPlayer != null) mPlayer.unregisterPlayerObserver(this);
        if (mListening) RoomManager.Instance(mContext).removeRoomEventCallback(mProgress);
        mOpened = false;
        mListening = false;
        mCallback = null;
    }
}
