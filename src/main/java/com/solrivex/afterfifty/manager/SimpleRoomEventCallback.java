/*
 * Gives an empty body to every RoomEventCallback method. A listener registered through
 * RoomManager.addRoomEventCallback can then override only the events it needs and ignore the rest.
 */
package com.solrivex.afterfifty.manager;

import com.solrivex.afterfifty.common.bean.AgoraMember;
import com.solrivex.afterfifty.common.bean.KTVSongItem;
import com.solrivex.media.bean.AgoraRoom;

import java.util.ArrayList;

public class SimpleRoomEventCallback implements RoomEventCallback {
    @Override
    public void onMemberJoin(AgoraMember member) {

    }

    @Override
    public void onAudioStatusChanged(boolean isMine, AgoraMember member) {

    }

    @Override
    public void onSpeakerStatusChanged(boolean isMine, ArrayList<AgoraMember> member) {

    }

    @Override
    public void onMemberLeave(AgoraMember member) {

    }

    @Override
    public void onRoleChanged(AgoraMember member) {

    }

    @Override
    public void onRoomInfoChanged(AgoraRoom room) {

    }

    @Override
    public void onRoomError(int error, String msg) {

    }

    @Override
    public void onRoomClosed(AgoraRoom room, boolean fromUser) {

    }

    @Override
    public void onMusicAdd(KTVSongItem music) {

    }

    @Override
    public void onMusicDelete(KTVSongItem music) {

    }

    /**
     * RoomManager sends this only for setLrcTime messages that match the current song.
     */
    @Override
    public void onMusicProgress(long total, long cur, long duration) {

    }

    @Override
    public void onMusicEmpty() {

    }

    @Override
    public void onMusicChanged(KTVSongItem music) {

    }
}
