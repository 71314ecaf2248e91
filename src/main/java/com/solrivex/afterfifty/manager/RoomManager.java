/*
 * Keeps one process-wide room session on the RTC engine: joinRoom builds the local and owner
 * members and joins the channel. The engine's event handler turns remote joins, leaves, mute
 * changes, volume reports and data-stream lyric messages into updates of the shared member map,
 * and MainThreadDispatch forwards them to registered RoomEventCallbacks. The class also holds the
 * song queue (musics) and the current song: adding to a session with no current song makes the
 * queue head current, and deleting moves to the next head or empties the session. Instance must be
 * called before use. leaveRoom clears members, queue and stream id, destroys the engine and drops
 * the singleton, so the next Instance call builds a new engine.
 */
package com.solrivex.afterfifty.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.ObjectsCompat;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.result.Result;
import com.solrivex.afterfifty.common.bean.AgoraMember;
import com.solrivex.afterfifty.common.bean.KTCHomeResp;
import com.solrivex.afterfifty.common.bean.KTVHome;
import com.solrivex.afterfifty.common.bean.KTVSongItem;
import com.solrivex.afterfifty.common.bean.RoomInfo;
import com.solrivex.afterfifty.common.bean.UserInfoListItem;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.data.DataRepositroy;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.DataStreamConfig;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class RoomManager {

    private final Logger.Builder  mLogger = XLog.tag("RoomManager");
    private final Logger.Builder  mLoggerRTC = XLog.tag("RTC");


    /**
     * Static session state: joinRoom sets mRoom, owner and mMine and the getters read them;
     * leaveRoom resets only instance.
     */
    private volatile static RoomManager instance   = null;
    private volatile static RoomInfo    mRoom;
    private volatile static AgoraMember owner;
    private volatile static AgoraMember mMine;

    /**
     * musicObject guards duplicate-checked additions to the queue and the replacement of musics
     * with server data.
     */
    private static final   Object       musicObject  = new Object();
    private static final   Object       statusObject = new Object();
    private volatile       KTVSongItem  mMusicModel;
    private                RtcEngine    mRtcEngine;
    /**
     * getStreamId creates this lazily and leaveRoom resets it, so each new engine gets its own
     * data stream.
     */
    private                Integer      mStreamId;
    private         final   MainThreadDispatch mMainThreadDispatch = new MainThreadDispatch();

    /**
     * Remote members keyed by RTC uid as a string; engine callbacks write it and loadMemberStatus
     * reads it.
     */
    private         final   Map<String, AgoraMember> memberHashMap = new ConcurrentHashMap<>();

    private                int          wheatTotalNum  = 6;
    private                Context      mContext;

    /**
     * Gets the song owner's user id each time a song becomes current, duplicates included;
     * isSinger reads it, and onMusicEmpty and leaveRoom clear it.
     */
    private                List<String> singers      = new ArrayList<>();

    private IRtcEngineEventHandler mIRtcEngineEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onError(int err) {
            super.onError(err);
            mLogger.e("onError() called with: err = [%s]", err);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            mLoggerRTC.d("onConnectionStateChanged() called with: state = [%s], reason = [%s]", state, reason);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            mLoggerRTC.i("onJoinChannelSuccess() called with: channel = [%s], uid = [%s], elapsed = [%s]", channel, uid, elapsed);
            // Re-sends the local member's role once the channel is joined.
            if (getMine() != null) {
                onMemberRoleChanged(getMine());
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            mLoggerRTC.i("onLeaveChannel() called with: stats = [%s]", stats);
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            // The payload must be a JSON object. Malformed JSON or a missing cmd, lrcId, time or
            // duration key throws JSONException, which is only printed.
            try {
                String str = new String(data);
                JSONObject obj = new JSONObject(str);

                // Progress messages are dropped while no song is current.
                if (mMusicModel == null){
                    return;
                }

                if (obj.getString("cmd").equals("setLrcTime")) {
                    // Only a message for the current song passes: lrcId "12" passes when the
                    // current song id is 12, and any other id is dropped.
                    if (!obj.getString("lrcId").equals(String.valueOf(mMusicModel.getId()))) {
                        return;
                    }
                    long time = obj.getLong("time");
                    long total = obj.getLong("duration");
                    long duration = obj.getLong("duration");
                    Log.e("onStreamMessage", str);

                    mMainThreadDispatch.onMusicProgress(total, time, duration);
                } else if (obj.getString("cmd").equals("musicStopped")) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            // Each remote user who joins is stored as a Speaker and replaces any earlier entry
            // under the same uid.
            AgoraMember member = new AgoraMember();
            member.setId(String.valueOf(uid));
            member.setRole(AgoraMember.Role.Speaker);
            onMemberJoin(member);
        }


        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            // Only the id is set, because onMemberLeave removes by id.
            AgoraMember member = new AgoraMember();
            member.setId(String.valueOf(uid));
            onMemberLeave(member);
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            // Mute changes for uids that are not in the map are ignored; isMine is true when the
            // uid equals the local member id.
            AgoraMember temp = memberHashMap.get(String.valueOf(uid));
            if (temp != null) {
                temp.setIsMuted(muted ? 1 : 0);
                if (getMine() != null) {
                    onAudioStatusChanged(String.valueOf(uid).equals(getMine().getId()), temp);
                } else {
                    onAudioStatusChanged(false, temp);
                }
            }
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            // The engine reports the local user as uid 0. If any entry has uid 0, the report
            // counts as the local user speaking, and remote entries in the same array are skipped.
            if (speakers.length != 0) {
                for (AudioVolumeInfo info : speakers) {
                    if (info.uid == 0) {
                        onSpeakerStatusChanged(true, new ArrayList<>());
                        return;
                    }
                }
            }


            // Otherwise each known remote speaker gets currentIsSpeak set and is passed on, and
            // unknown uids are skipped. This class never sets the flag back to false.
            ArrayList<AgoraMember> temp = new ArrayList<AgoraMember>();
            for (int i = 0; i < speakers.length; i++) {
                AgoraMember value = memberHashMap.get(String.valueOf(speakers[i].uid));
                if (value != null) {
                    value.currentIsSpeak = true;
                    temp.add(value);
                }
            }


            onSpeakerStatusChanged(false, temp);

        }
    };

    private volatile KTVHome musics   = new KTVHome();
    private boolean voiceRoom = true;

    /**
     * Private: only Instance creates it, and always with the application context.
     */
    private RoomManager(Context context) {
        mContext = context;
        iniRTC();
    }


    private void iniRTC() {
        String appId = "YOUR_AGORA_APP_ID";
        // An empty id stops construction with an exception before any engine is built.
        if (TextUtils.isEmpty(appId)) {
            throw new NullPointerException("please check \"strings_config.xml\"");
        }
        RtcEngineConfig rtcEngineConfig = new RtcEngineConfig();
        rtcEngineConfig.mContext = mContext;
        rtcEngineConfig.mAppId = appId;
        rtcEngineConfig.mEventHandler = mIRtcEngineEventHandler;
        rtcEngineConfig.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        // If creation fails, the error is only logged and mRtcEngine stays null, so later
        // getRtcEngine() calls return null.
        try {
            mRtcEngine = RtcEngine.create(rtcEngineConfig);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        } catch (Exception e) {
            e.printStackTrace();
            mLoggerRTC.e("init error",e);
        }
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    /**
     * The first call creates an ordered data stream synced with audio, and later calls reuse its
     * id until leaveRoom resets it.
     */
    public Integer getStreamId() {
        if (mStreamId == null) {
            DataStreamConfig config = new DataStreamConfig();
            config.syncWithAudio = true;
            config.ordered = true;
            mStreamId = getRtcEngine().createDataStream(config);
        }
        return mStreamId;
    }


    /**
     * Double-checked locking on the volatile instance. The context is used only when no instance
     * exists, so later calls ignore their argument.
     */
    public static RoomManager Instance(Context context) {
        if (instance == null) {
            synchronized (RoomManager.class) {
                if (instance == null) {
                    instance = new RoomManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Sends a role-changed event again for each stored Speaker.
     */
    public void loadMemberStatus(){
        for (AgoraMember value : memberHashMap.values()) {
            if (value.getRole() == AgoraMember.Role.Speaker){
                onMemberRoleChanged(value);
            }
        }
    }

    /**
     * Uses AgoraMember equality. This is true when both are null, as before joinRoom.
     */
    public boolean isOwner(){
        return ObjectsCompat.equals(getOwner(),getMine());
    }

    public RoomInfo getRoom() {
        return mRoom;
    }

    public AgoraMember getOwner() {
        return owner;
    }

    public AgoraMember getMine() {
        return mMine;
    }


    public boolean isSinger(String userId){
        return singers.contains(userId);
    }


    public void addRoomEventCallback(RoomEventCallback callback) {
        mMainThreadDispatch.addRoomEventCallback(callback);
    }

    public void removeRoomEventCallback(RoomEventCallback callback) {
        mMainThreadDispatch.removeRoomEventCallback(callback);
    }

    private void onMemberJoin(AgoraMember member) {
        mLogger.i("onMemberJoin() called with: member = [%s]", member);
        // The member is stored before listeners hear of the join, while onMemberLeave notifies
        // listeners first and removes afterwards.
        memberHashMap.put(member.getId(), member);
        mMainThreadDispatch.onMemberJoin(member);
    }

    private void onMemberLeave(AgoraMember member) {
        mLogger.i("onMemberLeave() called with: member = [%s]", member);
        mMainThreadDispatch.onMemberLeave(member);
        memberHashMap.remove(member.getId());

    }

    private void onMemberRoleChanged(AgoraMember member) {
        mLogger.i("onMemberRoleChanged() called with: member = [%s]", member);
        mMainThreadDispatch.onRoleChanged(member);
    }

    private void onAudioStatusChanged(boolean isMine, AgoraMember member) {
        mLogger.i("onAudioStatusChanged() called with: isMine = [%s], member = [%s]", isMine, member);
        mMainThreadDispatch.onAudioStatusChanged(isMine, member);
    }

    private void onSpeakerStatusChanged(boolean isMine, ArrayList<AgoraMember> member) {
        mLogger.i("onSpeakerStatusChanged() called with: member = [%d]",member.size());
        mMainThreadDispatch.onSpeakerStatusChanged(isMine, member);
    }


    /**
     * Duplicates, found with List.contains, are ignored. With no current song the queue head
     * becomes current: adding A to an empty queue dispatches onMusicAdd(A) and then
     * onMusicChanged(A).
     */
    public void onMusicAdd(KTVSongItem model) {
        mLogger.i("onMusicAdd() called with: model = [%s]", model);
        synchronized (musicObject) {
            if (musics.getQueue().contains(model)) {
                return;
            }
            musics.getQueue().add(model);

            mMainThreadDispatch.onMusicAdd(model);

            //第一次
            if (mMusicModel == null) {
                onMusicChanged(musics.getQueue().get(0));
            }
        }
    }

    /**
     * Runs outside musicObject. It makes the new head current, or empties the session when nothing
     * is left.
     */
    private void onMusicDelete(KTVSongItem model) {
        mLogger.i("onMusicDelete() called with: model = [%s]", model);
        musics.getQueue().remove(model);
        mMainThreadDispatch.onMusicDelete(model);
        if (musics.getQueue().size() > 0) {
            onMusicChanged(musics.getQueue().get(0));
        } else {
            onMusicEmpty();
        }
    }

    /**
     * Clears the current song, the singers and the queue together, then notifies listeners.
     */
    public void onMusicEmpty() {
        mLogger.i("onMusicEmpty() called");
        mMusicModel = null;
        singers.clear();
        musics.getQueue().clear();
        mMainThreadDispatch.onMusicEmpty();

    }

    /**
     * Clears only the current song; the queue and singers stay, so the next onMusicAdd makes the
     * queue head current again.
     */
    public void onMusicCut() {
        mMusicModel = null;
    }

    /**
     * Does not check the queue, and it appends the owner's user id to singers on every call.
     */
    public void onMusicChanged(KTVSongItem model) {
        mLogger.i("onMusicChanged() called with: model = [%s]", model);
        mMusicModel = model;
        singers.add(model.getUserId());
        mMainThreadDispatch.onMusicChanged(model);
    }


    /**
     * Needs mMine from joinRoom. In video rooms the local preview follows the role. Only the
     * member object and listeners are updated here; the RTC client role set at join does not
     * change.
     */
    public void changeCurrentUserRole(boolean up) {
        if (up) {
            getMine().setRole(AgoraMember.Role.Speaker);
            if (!voiceRoom) {
                getRtcEngine().startPreview();
            }
        } else {
            getMine().setRole(AgoraMember.Role.Listener);
            if (!voiceRoom) {
                getRtcEngine().stopPreview();
            }
        }
        onMemberRoleChanged(getMine());
    }


    public KTVSongItem getMusicModel() {
        return mMusicModel;
    }

    public KTVHome getMusics() {
        return musics;
    }

    public boolean isInMusicOrderList(KTVSongItem model){
        List<KTVSongItem> queue   = getMusics().getQueue();
        boolean contains = false;

        for (KTVSongItem ktvSongItem : queue) {
            if (ObjectsCompat.equals(ktvSongItem.getId(),model.getId())){
                contains = true;
                break;
            }
        }
        return contains;
    }
    //    加入房间
    public void joinRoom(RoomInfo room) {
        // The room is stored before the user check, so with no cached user the room is set but no
        // members are built and the channel is not joined.
        mRoom = room;
        UserInfoListItem info = UserCache.getInstance().getUser();
        if (info == null){
            return;
        }

        // Any type other than VOICE is handled as a video room.
        voiceRoom = "VOICE".equals(room.getType());

        mMine = new AgoraMember();
        mMine.setRoomId(mRoom);
        mMine.setId(info.getId());
        mMine.setUser(info);

        owner = new AgoraMember();
        owner.setRoomId(mRoom);
        owner.setRole(AgoraMember.Role.Owner);
        owner.setId(String.valueOf(mRoom.getOwnerId()));

        // The owner joins as Speaker and supplies the owner's user info; everyone else starts as
        // Listener.
        if (ObjectsCompat.equals(info.getId(), String.valueOf(mRoom.getOwnerId()))) {
            mMine.setRole(AgoraMember.Role.Speaker);
            owner.setUser(info);
        } else {
            mMine.setRole(AgoraMember.Role.Listener);
        }

        ChannelMediaOptions channelMediaOptions = new ChannelMediaOptions();


        // Video rooms enable video. Voice rooms ask the engine for periodic volume reports, which
        // reach onAudioVolumeIndication.
        if (!voiceRoom) {
            getRtcEngine().enableVideo();
        } else {
            getRtcEngine().enableAudioVolumeIndication(5000, 3, true);
        }

        if (ObjectsCompat.equals(info.getId(), String.valueOf(mRoom.getOwnerId()))) {
            channelMediaOptions.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
            getRtcEngine().enableAudio();
            if (!voiceRoom) {
                getRtcEngine().startPreview();
            }
        } else {
            // Non-owners were just set to Listener, so they take the audience path here with local
            // audio capture turned off.
            if (mMine.getRole() == AgoraMember.Role.Speaker) {
                channelMediaOptions.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
                getRtcEngine().enableAudio();
                if (!voiceRoom) {
                    getRtcEngine().startPreview();
                }
            } else {
                channelMediaOptions.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE;
                getRtcEngine().enableLocalAudio(false);
            }
        }

        mLoggerRTC.i("joinRTC() called with: results = [%s]", mRoom);
        // The channel name is the room id and the uid is the local user id. That id must parse as
        // an int, or NumberFormatException is thrown. A non-zero return is only logged.
        int i = mRtcEngine.joinChannel("", String.valueOf(mRoom.getId()), Integer.parseInt(mMine.getId()), channelMediaOptions);
        if (i != 0) {
            mLoggerRTC.e("joinRTC() called error " + i);
        }
    }

    /**
     * Order matters: queue state is cleared first, then the channel is left, and then
     * RtcEngine.destroy releases the engine. Clearing instance makes the next Instance call build
     * a new engine, while mRoom, owner and mMine keep their values.
     */
    public void leaveRoom() {
        mLogger.i("leaveRoom() called");
        onMusicEmpty();
        mLoggerRTC.i("leaveChannel() called");
        getRtcEngine().leaveChannel();
        memberHashMap.clear();

        mStreamId = null;
        singers.clear();
        RtcEngine.destroy();
        instance = null;
    }

    public int getWheatTotalNum() {
        return wheatTotalNum;
    }

    /**
     * Needs mRoom from joinRoom. On success the whole musics object is replaced under musicObject.
     * Result.get() throws for a failure result, and the Single then ends with that error.
     */
    public Single<Result<KTCHomeResp, FuelError>> getMusicOrderList() {
        return DataRepositroy.Instance(mContext).getRoomKTVHome(String.valueOf(mRoom.getId()))
                .doOnSuccess(ktcHomeRespFuelErrorResult -> {
                    synchronized (musicObject) {
                        musics = ktcHomeRespFuelErrorResult.get().getData();
                    }
                });
    }
}
