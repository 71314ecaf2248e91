// Stand-in for the media engine (io.agora.rtc2, native code, not rebuilt): keeps the channel, role and mute state and reports them to its handler.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.agora.mediaplayer.IMediaPlayer;
import io.agora.rtc2.video.VideoCanvas;

/**
 * One engine per process, as create and destroy are static. Events reach the handler later on the main
 * thread, never inside the call that causes them, the way a real engine reports from its own thread. No audio
 * or video flows.
 */
public class RtcEngine {
    private static RtcEngine sInstance;

    private final IRtcEngineEventHandler mHandler;
    private final Handler mEvents = new Handler(Looper.getMainLooper());
    private int mClientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private String mChannel;
    private int mUid;
    private long mJoinedAt;
    private boolean mLocalAudioMuted;
    private int mNextStreamId = 1;
    private int mNextPlayerId = 1;

    private RtcEngine(RtcEngineConfig config) {
        mHandler = config.mEventHandler;
    }

    /** Returns the live engine if there is one, as the engine exists once per process. */
    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngineConfig needs a context and an app id");
        }
        if (sInstance == null) {
            sInstance = new RtcEngine(config);
        }
        return sInstance;
    }

    /** Drops the engine; events it had not yet delivered are dropped with it. */
    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.mEvents.removeCallbacksAndMessages(null);
            sInstance = null;
        }
    }

    private void report(Runnable event) {
        if (mHandler != null) {
            mEvents.post(event);
        }
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        if (mChannel != null) {
            return Constants.ERR_JOIN_CHANNEL_REJECTED;
        }
        mChannel = channelId;
        mUid = uid;
        mJoinedAt = SystemClock.elapsedRealtime();
        if (options != null && options.clientRoleType != null) {
            mClientRole = options.clientRoleType;
        }
        final String channel = channelId;
        report(() -> {
            mHandler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
            mHandler.onJoinChannelSuccess(channel, uid, (int) (SystemClock.elapsedRealtime() - mJoinedAt));
        });
        return 0;
    }

    public int leaveChannel() {
        if (mChannel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - mJoinedAt) / 1000);
        mChannel = null;
        report(() -> {
            mHandler.onLeaveChannel(stats);
            mHandler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL);
        });
        return 0;
    }

    /** Only the role matters to the stand-in; what it would publish carries no media. */
    public int updateChannelMediaOptions(ChannelMediaOptions options) {
        if (options == null) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        return options.clientRoleType == null ? 0 : setClientRole(options.clientRoleType);
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        final int old = mClientRole;
        mClientRole = role;
        if (mChannel != null && old != role) {
            report(() -> mHandler.onClientRoleChanged(old, role));
        }
        return 0;
    }

    /** The change reaches the handler as the local uid's mute report while in a channel. */
    public int muteLocalAudioStream(boolean muted) {
        boolean changed = mLocalAudioMuted != muted;
        mLocalAudioMuted = muted;
        if (mChannel != null && changed) {
            final int uid = mUid;
            report(() -> mHandler.onUserMuteAudio(uid, muted));
        }
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    /** With no microphone behind the stand-in there is no volume to report. */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return canvas == null ? Constants.ERR_INVALID_ARGUMENT : 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return canvas == null ? Constants.ERR_INVALID_ARGUMENT : 0;
    }

    /** Stream ids count from 1; a stream only exists inside a channel. */
    public int createDataStream(DataStreamConfig config) {
        if (mChannel == null) {
            return Constants.ERR_NOT_READY;
        }
        return mNextStreamId++;
    }

    /**
     * Accepts the message for the channel; there are no other users behind the stand-in to deliver it
     * to, and a sender never receives its own stream messages.
     */
    public int sendStreamMessage(int streamId, byte[] message) {
        if (mChannel == null) {
            return Constants.ERR_NOT_READY;
        }
        if (streamId <= 0 || streamId >= mNextStreamId || message == null || message.length > 1024) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        return 0;
    }

    public IMediaPlayer createMediaPlayer() {
        return new LocalMediaPlayer(mNextPlayerId++);
    }
}
