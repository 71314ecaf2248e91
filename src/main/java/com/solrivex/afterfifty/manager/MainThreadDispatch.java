package com.solrivex.afterfifty.manager;

import android.os.Handler;
import android.os.Looper;

import com.solrivex.afterfifty.common.bean.AgoraMember;
import com.solrivex.afterfifty.common.bean.KTVSongItem;
import com.solrivex.media.bean.AgoraRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every room event on to the registered callbacks on the main thread: at once when it is
 * raised there, otherwise posted in the order raised.
 */
public class MainThreadDispatch implements RoomEventCallback {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy on write lets a callback add or remove callbacks during a dispatch. The loop iterates
     * over a snapshot and never throws ConcurrentModificationException.
     */
    private final List<RoomEventCallback> mCallbacks = new CopyOnWriteArrayList<>();

    public void addRoomEventCallback(RoomEventCallback callback) {
        // Null and duplicates are ignored, so each callback gets an event once.
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeRoomEventCallback(RoomEventCallback callback) {
        mCallbacks.remove(callback);
    }

    private interface Event {
        void send(RoomEventCallback callback);
    }

    private void dispatch(Event event) {
        // The list is read when the runnable runs, not when it is posted. A callback removed in
        // between misses the event.
        Runnable run = () -> {
            for (RoomEventCallback callback : mCallbacks) {
                event.send(callback);
            }
        };
        // An event raised on the main thread runs at once. It can overtake events from other
        // threads that are still posted and waiting.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            mHandler.post(run);
        }
    }

    @Override
    public void onRoomInfoChanged(AgoraRoom room) {
        dispatch(c -> c.onRoomInfoChanged(room));
    }

    @Override
    public void onMemberJoin(AgoraMember member) {
        dispatch(c -> c.onMemberJoin(member));
    }

    @Override
    public void onMemberLeave(AgoraMember member) {
        dispatch(c -> c.onMemberLeave(member));
    }

    @Override
    public void onRoleChanged(AgoraMember member) {
        dispatch(c -> c.onRoleChanged(member));
    }

    @Override
    public void onRoomClosed(AgoraRoom room, boolean isByManual) {
        dispatch(c -> c.onRoomClosed(room, isByManual));
    }

    @Override
    public void onSpeakerStatusChanged(boolean mute, ArrayList<AgoraMember> agoraMember) {
        dispatch(c -> c.onSpeakerStatusChanged(mute, agoraMember));
    }

    @Override
    public void onAudioStatusChanged(boolean mute, AgoraMember member) {
        dispatch(c -> c.onAudioStatusChanged(mute, member));
    }

    @Override
    public void onRoomError(int rtmCode, String message) {
        dispatch(c -> c.onRoomError(rtmCode, message));
    }

    @Override
    public void onMusicAdd(KTVSongItem item) {
        dispatch(c -> c.onMusicAdd(item));
    }

    @Override
    public void onMusicDelete(KTVSongItem item) {
        dispatch(c -> c.onMusicDelete(item));
    }

    @Override
    public void onMusicChanged(KTVSongItem item) {
        dispatch(c -> c.onMusicChanged(item));
    }

    @Override
    public void onMusicEmpty() {
        dispatch(RoomEventCallback::onMusicEmpty);
    }

    @Override
    public void onMusicProgress(long progress, long duration, long currentCachePosition) {
        dispatch(c -> c.onMusicProgress(progress, duration, currentCachePosition));
    }
}
