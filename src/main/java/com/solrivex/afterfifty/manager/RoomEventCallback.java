/*
 * Declares the callbacks a listener implements to follow a room: its info and closing, members
 * joining, leaving or changing role, mute states, errors, and the song list and playback progress.
 */
package com.solrivex.afterfifty.manager;

import com.solrivex.afterfifty.common.bean.AgoraMember;
import com.solrivex.afterfifty.common.bean.KTVSongItem;
import com.solrivex.media.bean.AgoraRoom;

import java.util.ArrayList;

/**
 * 房间事件统一回调定义。
 */
public interface RoomEventCallback {

    void onRoomInfoChanged(AgoraRoom room);

    void onMemberJoin(AgoraMember member);

    void onMemberLeave(AgoraMember member);

    void onRoleChanged(AgoraMember member);

    void onRoomClosed(AgoraRoom room, boolean isByManual);

    /**
     * Takes a list, so one call can report the same mute state for several members.
     */
    void onSpeakerStatusChanged(boolean mute, ArrayList<AgoraMember> agoraMember);

    void onAudioStatusChanged(boolean mute, AgoraMember member);

    void onRoomError(int rtmCode, String message);

    void onMusicAdd(KTVSongItem item);

    void onMusicDelete(KTVSongItem item);

    void onMusicChanged(KTVSongItem item);

    void onMusicEmpty();

    void onMusicProgress(long progress, long duration, long currentCachePosition);
}
