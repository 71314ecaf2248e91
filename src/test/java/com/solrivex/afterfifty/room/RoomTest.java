package com.solrivex.afterfifty.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.CreateRoomActivity;
import com.solrivex.afterfifty.activity.MainActivity;
import com.solrivex.afterfifty.activity.media.MediaRoomActivity;
import com.solrivex.afterfifty.common.bean.AgoraMember;
import com.solrivex.afterfifty.common.bean.LoginApiResult;
import com.solrivex.afterfifty.manager.RoomManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Creating, joining, seats and moderation in voice rooms. */
public class RoomTest extends RoomAppTest {

    private static RecyclerView seats(MediaRoomActivity room) {
        return room.findViewById(R.id.rvSpeakers);
    }

    /**
     * Seated user ids in seat order, space-separated: owner 7 and guest 9 give "7 9", and an empty
     * grid gives "", so tests compare with equals or isEmpty.
     */
    static String seatIds(MediaRoomActivity room) {
        StringBuilder ids = new StringBuilder();
        for (AgoraMember m : room.getMRoomSpeakerAdapter().getData()) ids.append(m.getId()).append(' ');
        return ids.toString().trim();
    }

    /** Taps the seat cell and then the member-card action with that title. */
    static void cardAction(MediaRoomActivity room, int seat, String title) {
        row(seats(room), seat).performClick();
        settle();
        // The member card is the dialog opened by the tap above, found as the most recent one.
        RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        for (int i = 0; i < actions.getAdapter().getItemCount(); i++) {
            View item = row(actions, i);
            // contentEquals compares the text whatever CharSequence type the view holds, where
            // equals would also need the same class.
            if (title.contentEquals(((TextView) item.findViewById(R.id.tvTitle)).getText())) {
                item.performClick();
                settle();
                return;
            }
        }
        // An action missing from the card fails the test here instead of letting it pass silently.
        throw new AssertionError("no action " + title);
    }

    @Test
    public void createRoomOpensItWithTheOwnerOnASeat() throws Exception {
        LoginApiResult me = signInWithConfig("13900000801");
        MainActivity main = home();
        main.findViewById(R.id.vBgCreateRoom).performClick();
        CreateRoomActivity create = follow(main, CreateRoomActivity.class);
        ((TextView) create.findViewById(R.id.etTitle)).setText("晚饭后聊聊");
        create.findViewById(R.id.tvType1).performClick();
        // Label row 3 is the one the server stores as "L4", as asserted below.
        row(create.findViewById(R.id.rvLabel), 3).performClick();
        create.findViewById(R.id.tvSubmit).performClick();
        settle();
        MediaRoomActivity room = follow(create, MediaRoomActivity.class);
        assertEquals("晚饭后聊聊", ((TextView) room.findViewById(R.id.roomNameTV)).getText().toString());
        // The creator is seated at once, so the grid holds only the owner's id.
        assertEquals(String.valueOf(me.userBaseInfoResp.id), seatIds(room));
        JsonObject info = roomInfo(room.getIntent().getIntExtra("data", 0), me);
        assertEquals(me.userBaseInfoResp.id, info.get("ownerId").getAsInt());
        assertEquals("L4", info.get("label").getAsString());
        // Only the owner is in the room so far.
        assertEquals(1, info.get("userNum").getAsInt());
    }

    @Test
    public void joinFromTheHomeListWhereAFriendIs() throws Exception {
        LoginApiResult me = signInWithConfig("13900000823");
        LoginApiResult friend = other("13900000824");
        // The test relies on the friend's room being row 0 of the home list; the roomId check
        // below confirms it.
        befriend(me.authorion, friend.authorion);
        int roomId = createRoom(friend, "老友房", "L4");
        MainActivity main = home();
        row(main.findViewById(R.id.rvRoom), 0).performClick();
        MediaRoomActivity room = follow(main, MediaRoomActivity.class);
        assertEquals(roomId, room.getIntent().getIntExtra("data", 0));
        assertEquals("老友房", ((TextView) room.findViewById(R.id.roomNameTV)).getText().toString());
        // Two users: the friend who created the room and this user.
        assertEquals(2, roomInfo(roomId, me).get("userNum").getAsInt());
    }

    @Test
    public void quickJoinEntersTheRoomTheServerPicks() throws Exception {
        LoginApiResult me = signInWithConfig("13900000802");
        createRoom(other("13900000803"), "快来坐坐", "L4");
        MainActivity main = home();
        main.findViewById(R.id.vBgJoinRoom).performClick();
        settle();
        MediaRoomActivity room = follow(main, MediaRoomActivity.class);
        int roomId = room.getIntent().getIntExtra("data", 0);
        JsonObject info = roomInfo(roomId, me);
        assertEquals(info.get("name").getAsString(), ((TextView) room.findViewById(R.id.roomNameTV)).getText().toString());
        // The trailing comma stops id 12 from matching a listed id 123.
        assertTrue(call("room/base/online/users", me.authorion, Map.of("roomId", roomId)).toString()
                .contains("\"id\":" + me.userBaseInfoResp.id + ","));
        // Quick join enters as a listener: the user is online in the room but on no seat.
        assertFalse(seatIds(room).contains(String.valueOf(me.userBaseInfoResp.id)));
    }

    @Test
    public void othersTakingAndLosingSeatsShowOnTheGrid() throws Exception {
        signInWithConfig("13900000825");
        LoginApiResult owner = other("13900000826");
        LoginApiResult guest = other("13900000827");
        int roomId = createRoom(owner, "麦上有人", "L4");
        MediaRoomActivity room = room(roomId);
        call("room/base/join", guest.authorion, Map.of("roomId", roomId));
        call("room/base/wheat", guest.authorion, Map.of("roomId", roomId, "up", true));
        // Seat changes made through the API reach the grid as pushes, so the test polls with until
        // instead of one settle.
        until(() -> seatIds(room).equals(String.valueOf(guest.userBaseInfoResp.id)));
        call("room/base/removeWheat", owner.authorion, Map.of("roomId", roomId, "userId", guest.userBaseInfoResp.id));
        until(() -> seatIds(room).isEmpty());
    }

    @Test
    public void takingASeatShowsToOthersThenMuteAndLeave() throws Exception {
        LoginApiResult me = signInWithConfig("13900000804");
        LoginApiResult owner = other("13900000805");
        MediaRoomActivity room = room(createRoom(owner, "上麦聊", "L4"));
        int roomId = room.getIntent().getIntExtra("data", 0);
        // Tapping seat 0 puts this user on it, both on the grid and first in the server's
        // wheatUsers.
        row(seats(room), 0).performClick();
        settle();
        String mine = String.valueOf(me.userBaseInfoResp.id);
        assertEquals(mine, seatIds(room));
        assertEquals(me.userBaseInfoResp.id, roomInfo(roomId, owner).getAsJsonArray("wheatUsers").get(0).getAsJsonObject().get("userId").getAsInt());
        assertEquals(View.VISIBLE, room.findViewById(R.id.leaveMicIV).getVisibility());

        // The mute button starts selected; one click sets isMuted to 1 and shows the mute mark on
        // the user's own seat cell.
        assertTrue(room.findViewById(R.id.muteIV).isSelected());
        room.findViewById(R.id.muteIV).performClick();
        settle();
        assertEquals(1, RoomManager.Instance(room).getMine().getIsMuted());
        assertEquals(View.VISIBLE, row(seats(room), 0).findViewById(R.id.muteIV).getVisibility());

        room.findViewById(R.id.leaveMicIV).performClick();
        settle();
        assertEquals("", seatIds(room));
        assertEquals(0, roomInfo(roomId, owner).getAsJsonArray("wheatUsers").size());
        assertEquals(View.GONE, room.findViewById(R.id.leaveMicIV).getVisibility());
    }

    @Test
    public void fullSeatsKeepTheUserListening() throws Exception {
        LoginApiResult me = signInWithConfig("13900000806");
        LoginApiResult owner = other("13900000807");
        int roomId = createRoom(owner, "满座", "L4");
        // Seats the owner (i = 0) and four others, 13900000811 to 13900000814, five seated users
        // in all.
        for (int i = 0; i < 5; i++) {
            LoginApiResult u = i == 0 ? owner : other("1390000081" + i);
            call("room/base/join", u.authorion, Map.of("roomId", roomId));
            call("room/base/wheat", u.authorion, Map.of("roomId", roomId, "up", true));
        }
        MediaRoomActivity room = room(roomId);
        until(() -> room.getMRoomSpeakerAdapter().getData().size() == 5);
        // the last seat goes to another user before the grid hears of it, and the user taps it
        LoginApiResult last = other("13900000815");
        call("room/base/join", last.authorion, Map.of("roomId", roomId));
        call("room/base/wheat", last.authorion, Map.of("roomId", roomId, "up", true));
        // Row 5 is a cell past the five seated users the grid knows of; the tap must leave the
        // user a listener, with six others seated on the server.
        row(seats(room), 5).performClick();
        settle();
        assertEquals(AgoraMember.Role.Listener, RoomManager.Instance(room).getMine().getRole());
        assertFalse(seatIds(room).contains(String.valueOf(me.userBaseInfoResp.id)));
        assertEquals(6, roomInfo(roomId, owner).getAsJsonArray("wheatUsers").size());
        assertEquals(View.GONE, room.findViewById(R.id.leaveMicIV).getVisibility());
    }

    @Test
    public void ownerRemovesFromSeatAndKicksThroughTheMemberCard() throws Exception {
        LoginApiResult me = signInWithConfig("13900000817");
        LoginApiResult guest = other("13900000818");
        int roomId = createRoom(me, "房主管理", "L4");
        MediaRoomActivity room = room(roomId);
        // Made before the guest joins, so it exists before any of the pushes to the guest checked
        // below.
        Peer peer = new Peer(guest);
        call("room/base/join", guest.authorion, Map.of("roomId", roomId));
        call("room/base/wheat", guest.authorion, Map.of("roomId", roomId, "up", true));
        // Owner on seat 0 and guest on seat 1, the cell the card actions below tap.
        until(() -> (me.userBaseInfoResp.id + " " + guest.userBaseInfoResp.id).equals(seatIds(room)));

        cardAction(room, 1, "请他下麦");
        // Each action is checked from both sides: the push the guest receives and the room state
        // on the server.
        assertEquals(String.valueOf(guest.userBaseInfoResp.id), peer.await(10205).get("userId").getAsString());
        assertEquals(0, roomInfo(roomId, me).getAsJsonArray("wheatUsers").size());

        cardAction(room, 1, "踢出房间");
        assertEquals(roomId, peer.await(10204).get("roomId").getAsInt());
        assertEquals(1107, call("room/base/join", guest.authorion, Map.of("roomId", roomId)).get("code").getAsInt());
    }

    @Test
    public void ownerTransfersTheRoomThroughTheMemberCard() throws Exception {
        LoginApiResult me = signInWithConfig("13900000819");
        LoginApiResult guest = other("13900000820");
        int roomId = createRoom(me, "移交", "L4");
        home();
        MediaRoomActivity room = room(roomId);
        call("room/base/join", guest.authorion, Map.of("roomId", roomId));
        call("room/base/wheat", guest.authorion, Map.of("roomId", roomId, "up", true));
        until(() -> seatIds(room).endsWith(String.valueOf(guest.userBaseInfoResp.id)));
        // startKtv shows for the owner: visible before the transfer, and it must hide once
        // ownership moves.
        assertEquals(View.VISIBLE, room.findViewById(R.id.startKtv).getVisibility());
        cardAction(room, 1, "移交房主");
        settle();
        // The server has the new owner once settle returns, but the button change arrives later,
        // hence until.
        assertEquals(guest.userBaseInfoResp.id, roomInfo(roomId, me).get("ownerId").getAsInt());
        until(() -> room.findViewById(R.id.startKtv).getVisibility() == View.GONE);
    }

    @Test
    public void removedAndKickedMemberSeesSeatGoAndRoomClose() throws Exception {
        LoginApiResult me = signInWithConfig("13900000821");
        LoginApiResult owner = other("13900000822");
        int roomId = createRoom(owner, "被管理", "L4");
        home();
        MediaRoomActivity room = room(roomId);
        row(seats(room), 0).performClick();
        settle();
        assertEquals(String.valueOf(me.userBaseInfoResp.id), seatIds(room));
        call("room/base/removeWheat", owner.authorion, Map.of("roomId", roomId, "userId", me.userBaseInfoResp.id));
        until(() -> seatIds(room).isEmpty());
        // Losing the seat turns this user back into a listener while still in the room.
        assertEquals(AgoraMember.Role.Listener, RoomManager.Instance(room).getMine().getRole());
        call("room/base/removeUser", owner.authorion, Map.of("roomId", roomId, "userId", me.userBaseInfoResp.id));
        // Being kicked finishes the room activity and shows the kick toast.
        until(room::isFinishing);
        assertEquals("您已被房主踢出房间", toast());
    }
}
