// Stand-in for the media engine (io.agora.rtc2, native code, not rebuilt): keeps the channel, role and mute state and reports them to its handler, with the other users that stubs/server has on the channel's room seats (joins, leaves, mutes).
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.agora.mediaplayer.IMediaPlayer;
import io.agora.rtc2.video.VideoCanvas;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One engine per process, as create and destroy are static. Events reach the handler later on the main
 * thread, never inside the call that causes them, the way a real engine reports from its own thread. No audio
 * or video flows. The other users of a channel are those the server that afterfifty.server names has on the seats
 * of the room whose id is the channel name; while in the channel the engine asks it a few times a second.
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
    private volatile Thread mSeats;
    private final Map<Integer, Boolean> mRemote = new HashMap<>(); // uid -> muted, as last reported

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
            sInstance.mSeats = null;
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
        // The token is never checked here; the real engine authenticates the join with it.
        mChannel = channelId;
        mUid = uid;
        mJoinedAt = SystemClock.elapsedRealtime();
        // Of the options only the role is kept; the real engine also applies the publish settings.
        if (options != null && options.clientRoleType != null) {
            mClientRole = options.clientRoleType;
        }
        final String channel = channelId;
        report(() -> {
            mHandler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS);
            mHandler.onJoinChannelSuccess(channel, uid, (int) (SystemClock.elapsedRealtime() - mJoinedAt));
        });
        String server = System.getProperty("afterfifty.server");
        mRemote.clear();
        if (server != null && mHandler != null) {
            Thread seats = new Thread(() -> followSeats(server + "rtc/seats?channel=" + channel), "rtc-seats");
            seats.setDaemon(true);
            mSeats = seats;
            seats.start();
        }
        return 0;
    }

    /** Asks the server for the channel's seated users until the channel is left; each answer goes to the main thread. */
    private void followSeats(String url) {
        Thread self = Thread.currentThread();
        OkHttpClient http = new OkHttpClient();
        while (mSeats == self) {
            try (Response r = http.newCall(new Request.Builder().url(url).build()).execute()) {
                JsonObject answer = JsonParser.parseString(r.body().string()).getAsJsonObject();
                mEvents.post(() -> reportSeats(self, answer));
            } catch (Exception e) {
                // the server is away: ask again
            }
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Reports the differences to the last answer: who took a seat (and is muted), who left one, whose mute changed. */
    private void reportSeats(Thread from, JsonObject answer) {
        if (mSeats != from || answer.get("code").getAsInt() != 200) {
            return;
        }
        Map<Integer, Boolean> now = new LinkedHashMap<>(); // in the order the users took their seats
        for (JsonElement e : answer.getAsJsonArray("data")) {
            int uid = e.getAsJsonObject().get("uid").getAsInt();
            if (uid != mUid) {
                now.put(uid, e.getAsJsonObject().get("muted").getAsBoolean());
            }
        }
        for (Map.Entry<Integer, Boolean> u : now.entrySet()) {
            boolean muted = u.getValue();
            if (!mRemote.containsKey(u.getKey())) {
                mHandler.onUserJoined(u.getKey(), (int) (SystemClock.elapsedRealtime() - mJoinedAt));
            }
            if (mRemote.getOrDefault(u.getKey(), false) != muted) {
                mHandler.onUserMuteAudio(u.getKey(), muted);
            }
        }
        for (Integer uid : mRemote.keySet()) {
            if (!now.containsKey(uid)) {
                mHandler.onUserOffline(uid, Constants.USER_OFFLINE_QUIT);
            }
        }
        mRemote.clear();
        mRemote.putAll(now);
    }

    public int leaveChannel() {
        if (mChannel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - mJoinedAt) / 1000);
        mChannel = null;
        mSeats = null;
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
        // The real engine reports onUserMuteAudio for remote users only, not for the local one.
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
        // No cap on the count here; the real engine lets a user create at most five data streams.
        return mNextStreamId++;
    }

    /**
     * Accepts the message for the channel; the stand-in delivers it to no other user, and a sender never
     * receives its own stream messages.
     */
    public int sendStreamMessage(int streamId, byte[] message) {
        if (mChannel == null) {
            return Constants.ERR_NOT_READY;
        }
        // Only the 1 KB size limit is kept; the real engine also caps how many messages and bytes
        // go out each second.
        if (streamId <= 0 || streamId >= mNextStreamId || message == null || message.length > 1024) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        return 0;
    }

    public IMediaPlayer createMediaPlayer() {
        return new LocalMediaPlayer(mNextPlayerId++);
    }
}
