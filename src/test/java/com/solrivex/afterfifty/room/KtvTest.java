package com.solrivex.afterfifty.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.media.MediaRoomActivity;
import com.solrivex.afterfifty.adapter.RoomSpeakerSmallAdapter;
import com.solrivex.afterfifty.common.bean.LoginApiResult;
import com.solrivex.afterfifty.fragment.media.OrderedSongsFragment;
import com.solrivex.afterfifty.fragment.media.SongsFragment;
import com.solrivex.afterfifty.manager.MusicResourceManager;
import com.solrivex.afterfifty.view.LrcControlView;
import com.solrivex.afterfifty.view.RoomChooseSongDialog;

import io.agora.lrcview.LrcView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/** KTV mode, the song queue, lyrics that follow the music, and cutting a song. */
public class KtvTest extends RoomAppTest {

    private static LrcControlView lrc(MediaRoomActivity room) {
        return room.findViewById(R.id.lrcControlView);
    }

    private static JsonArray queue(int roomId, LoginApiResult asker) throws Exception {
        return call("ktv/room/home", asker.authorion, Map.of("roomId", roomId)).getAsJsonObject("data").getAsJsonArray("queue");
    }

    /** A new room of the user's, entered from the home screen, with KTV on. */
    private MediaRoomActivity ktvRoom(LoginApiResult me, String name) throws Exception {
        int roomId = createRoom(me, name, "L3");
        home();
        MediaRoomActivity room = room(roomId);
        room.findViewById(R.id.startKtv).performClick();
        settle();
        return room;
    }

    /** The index of the lyric line the view shows as current. */
    private static int currentLine(LrcView view) throws Exception {
        Field current = LrcView.class.getDeclaredField("mCurrent");
        current.setAccessible(true);
        return current.getInt(view);
    }

    private static <T extends Fragment> T page(RoomChooseSongDialog dialog, Class<T> type) {
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void ktvOnAndOffReachesTheOtherMember() throws Exception {
        LoginApiResult me = signInWithConfig("13900000901");
        LoginApiResult guest = other("13900000902");
        int roomId = createRoom(me, "K歌房", "L3");
        MediaRoomActivity room = room(roomId);
        Peer peer = new Peer(guest);
        call("room/base/join", guest.authorion, Map.of("roomId", roomId));
        room.findViewById(R.id.startKtv).performClick();
        settle();
        assertTrue(peer.await(10202).get("singing").getAsBoolean());
        assertEquals(View.VISIBLE, lrc(room).getVisibility());
        assertTrue(room.getKTVOpen());
        room.findViewById(R.id.startKtv).performClick();
        settle();
        assertFalse(peer.await(10202).get("singing").getAsBoolean());
        assertEquals(View.GONE, lrc(room).getVisibility());
    }

    @Test
    public void orderedSongShowsInTheQueue() throws Exception {
        LoginApiResult me = signInWithConfig("13900000903");
        LoginApiResult owner = other("13900000904");
        int roomId = createRoom(owner, "点歌", "L3");
        Peer peer = new Peer(owner);
        home();
        MediaRoomActivity room = room(roomId);
        call("ktv/singing", owner.authorion, Map.of("roomId", roomId, "singing", true));
        until(() -> lrc(room).getVisibility() == View.VISIBLE);
        lrc(room).findViewById(R.id.llNoSing).performClick();
        settle();
        RoomChooseSongDialog dialog = (RoomChooseSongDialog) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RoomChooseSongDialog).findFirst().get();
        RecyclerView songs = page(dialog, SongsFragment.class).getView().findViewById(R.id.list);
        until(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() > 0);
        View song = row(songs, 0);
        String name = ((TextView) song.findViewById(R.id.tvName)).getText().toString();
        song.findViewById(R.id.btChooseSong).performClick();
        settle();
        assertEquals(String.valueOf(me.userBaseInfoResp.id), peer.await(10201).getAsJsonArray("items").get(0).getAsJsonObject()
                .get("userId").getAsString());
        ((ViewPager) dialog.getView().findViewById(R.id.pager)).setCurrentItem(1, false);
        settle();
        RecyclerView ordered = page(dialog, OrderedSongsFragment.class).getView().findViewById(R.id.list);
        until(() -> ordered.getAdapter() != null && ordered.getAdapter().getItemCount() == 1);
        assertEquals(name, ((TextView) row(ordered, 0).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void lyricFollowsThePlayTime() throws Exception {
        LoginApiResult me = signInWithConfig("13900000905");
        MediaRoomActivity room = ktvRoom(me, "歌词");
        int roomId = room.getIntent().getIntExtra("data", 0);
        call("ktv/join", me.authorion, Map.of("roomId", roomId, "songCode", "1002"));
        until(() -> "00:08".equals(lrc(room).getTotalDuration()));
        LrcView lyric = lrc(room).getLrcView();
        assertEquals("老友相聚", lrc(room).getMusic().getName());
        pass(1000);
        assertEquals(0, currentLine(lyric));
        assertEquals("00:01", lrc(room).getCurrentDuration());
        pass(2500);
        assertEquals(1, currentLine(lyric));
        assertEquals("00:03", lrc(room).getCurrentDuration());
    }

    @Test
    public void cutSongMovesTheQueueOn() throws Exception {
        LoginApiResult me = signInWithConfig("13900000906");
        LoginApiResult guest = other("13900000907");
        MediaRoomActivity room = ktvRoom(me, "切歌");
        int roomId = room.getIntent().getIntExtra("data", 0);
        call("room/base/join", guest.authorion, Map.of("roomId", roomId));
        call("room/base/wheat", guest.authorion, Map.of("roomId", roomId, "up", true));
        until(() -> ((RoomSpeakerSmallAdapter) room.<RecyclerView>findViewById(R.id.rvSpeakers).getAdapter())
                .checkItemExitByUserId(String.valueOf(guest.userBaseInfoResp.id)) >= 0);
        call("ktv/join", me.authorion, Map.of("roomId", roomId, "songCode", "1001"));
        call("ktv/join", guest.authorion, Map.of("roomId", roomId, "songCode", "1003"));
        until(() -> lrc(room).getMusic() != null && "晚风轻唱".equals(lrc(room).getMusic().getName()));
        lrc(room).findViewById(R.id.ivChangeSong).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        JsonArray left = queue(roomId, me);
        assertEquals(1, left.size());
        assertEquals("1003", left.get(0).getAsJsonObject().getAsJsonObject("musicLibrary").get("id").getAsString());
        until(() -> "山间小路".equals(lrc(room).getMusic().getName()));
    }

    @Test
    public void songThatCannotBeFetchedIsCut() throws Exception {
        LoginApiResult me = signInWithConfig("13900000908");
        MediaRoomActivity room = ktvRoom(me, "坏歌");
        int roomId = room.getIntent().getIntExtra("data", 0);
        // a directory where the song's file goes keeps it from being downloaded
        Field context = MusicResourceManager.class.getDeclaredField("mContext");
        context.setAccessible(true);
        File song = new File(((Context) context.get(MusicResourceManager.Instance(room))).getCacheDir(), "ktv/1001.wav");
        song.delete();
        assertTrue(song.mkdirs());
        try {
            call("ktv/join", me.authorion, Map.of("roomId", roomId, "songCode", "1001"));
            call("ktv/join", me.authorion, Map.of("roomId", roomId, "songCode", "1003"));
            until(() -> lrc(room).getMusic() != null && "山间小路".equals(lrc(room).getMusic().getName()));
        } finally {
            song.delete();
        }
    }
}
