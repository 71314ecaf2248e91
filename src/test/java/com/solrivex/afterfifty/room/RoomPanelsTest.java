package com.solrivex.afterfifty.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.FriendListActivity;
import com.solrivex.afterfifty.activity.PayChooseActivity;
import com.solrivex.afterfifty.activity.RoomBlindDateActivity;
import com.solrivex.afterfifty.activity.RoomGiftActivity;
import com.solrivex.afterfifty.activity.RoomInviteActivity;
import com.solrivex.afterfifty.activity.RoomRechargeActivity;
import com.solrivex.afterfifty.activity.RoomRelatedGroupActivity;
import com.solrivex.afterfifty.activity.RoomUserListActivity;
import com.solrivex.afterfifty.activity.media.MediaRoomActivity;
import com.solrivex.afterfifty.common.bean.LoginApiResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;
import java.util.Map;

/** The room's panels: members, gifts, invites, circles, matchmaking and the public screen. */
public class RoomPanelsTest extends RoomAppTest {

    /** Each row's text in the first of the views it has; rows with none (a load-more footer) are left out. */
    private static String texts(RecyclerView list, int... viewIds) {
        // Every row is laid out through row(). The result ends with '|', and rows with none of the
        // given views add nothing.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            for (int id : viewIds) {
                TextView text = row(list, i).findViewById(id);
                if (text != null) {
                    s.append(text.getText()).append('|');
                    break;
                }
            }
        }
        return s.toString();
    }

    @Test
    public void onlineUserListShowsSeatedAndListeningMembers() throws Exception {
        signInWithConfig("13900000830");
        LoginApiResult owner = other("13900000831");
        int roomId = createRoom(owner, "谁在线", "L4");
        call("room/base/wheat", owner.authorion, Map.of("roomId", roomId, "up", true));
        MediaRoomActivity room = room(roomId);
        room.findViewById(R.id.participantsNumIV).performClick();
        RoomUserListActivity list = follow(room, RoomUserListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvUserList);
        // Section headers and names interleave: the seated header, the owner, the listeners
        // header, then the signed-in user. So row 1 is the owner and row 3 is the user.
        assertEquals("热聊用户(1)|u831|在线观众(1)|u830|", texts(rows, R.id.tvName, R.id.tvTitle));
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.tvRoomOwner).getVisibility());
        assertEquals(View.GONE, row(rows, 3).findViewById(R.id.tvRoomOwner).getVisibility());
    }

    @Test
    public void giftReachesTheSeatedMemberAndPlaysInTheRoom() throws Exception {
        LoginApiResult me = signInWithConfig("13900000832");
        LoginApiResult owner = other("13900000833");
        // The user starts with 100 coins; the first gift costs 10, leaving 90.
        server.addCoins(me.userBaseInfoResp.id, 100);
        int roomId = createRoom(owner, "送礼", "L4");
        call("room/base/wheat", owner.authorion, Map.of("roomId", roomId, "up", true));
        Peer peer = new Peer(owner);
        home();
        MediaRoomActivity room = room(roomId);
        until(() -> RoomTest.seatIds(room).equals(String.valueOf(owner.userBaseInfoResp.id)));
        RoomTest.cardAction(room, 0, "送个礼物");
        RoomGiftActivity gifts = follow(room, RoomGiftActivity.class);
        assertEquals("u833", ((TextView) gifts.findViewById(R.id.nameTV)).getText().toString());
        assertEquals("100", ((TextView) gifts.findViewById(R.id.balanceTV)).getText().toString());
        RecyclerView grid = gifts.findViewById(R.id.recyclerView);
        // The first click selects the gift, then the same row's send button sends it.
        row(grid, 0).performClick();
        row(grid, 0).findViewById(R.id.sendGiftIV).performClick();
        settle();
        assertEquals("90", ((TextView) gifts.findViewById(R.id.balanceTV)).getText().toString());
        // The seated owner receives action 10001 with the gift name and the sender's nickname.
        JsonObject gift = peer.await(10001);
        assertEquals("玫瑰", gift.get("gift_name").getAsString());
        assertEquals("u832", gift.get("from_nickname").getAsString());
        SVGAImageView anim = room.findViewById(R.id.giftAnimView);
        // Once the SVGA drawable is loaded, 1500 ms must be enough for the animation to end and
        // the task list to empty.
        until(() -> anim.getDrawable() instanceof SVGADrawable);
        pass(1500);
        assertFalse(anim.isAnimating());
        assertFalse(room.isAniming());
        assertTrue(room.getAnimTaskList().isEmpty());
    }

    @Test
    public void rechargeFromTheGiftPageShowsThePacksAndPaysTheChosenOne() throws Exception {
        signInWithConfig("13900000844");
        LoginApiResult owner = other("13900000845");
        int roomId = createRoom(owner, "充值", "L4");
        call("room/base/wheat", owner.authorion, Map.of("roomId", roomId, "up", true));
        home();
        MediaRoomActivity room = room(roomId);
        until(() -> RoomTest.seatIds(room).equals(String.valueOf(owner.userBaseInfoResp.id)));
        room.findViewById(R.id.sendGiftIV).performClick();
        RoomGiftActivity gifts = follow(room, RoomGiftActivity.class);
        gifts.findViewById(R.id.rechargeTV).performClick();
        RoomRechargeActivity recharge = follow(gifts, RoomRechargeActivity.class);
        // Pack row 1 shows ¥30.0 and hands 3000 to the pay screen, i.e. 30.0 × 100.
        View pack = row(recharge.findViewById(R.id.rvList), 1);
        assertEquals("¥30.0", ((TextView) pack.findViewById(R.id.rmbTV)).getText().toString());
        pack.performClick();
        recharge.findViewById(R.id.rachargeTV).performClick();
        assertEquals(3000, follow(recharge, PayChooseActivity.class).getIntent().getIntExtra("data", 0));
    }

    @Test
    public void inviteFromTheFriendListSendsTheInviteMessage() throws Exception {
        LoginApiResult me = signInWithConfig("13900000834");
        LoginApiResult friend = other("13900000835");
        befriend(me.authorion, friend.authorion);
        int roomId = createRoom(other("13900000836"), "邀请", "L4");
        MediaRoomActivity room = room(roomId);
        room.findViewById(R.id.inviteIV).performClick();
        RoomInviteActivity invite = follow(room, RoomInviteActivity.class);
        invite.findViewById(R.id.tvMoreFriend).performClick();
        FriendListActivity friends = follow(invite, FriendListActivity.class);
        RecyclerView rows = friends.findViewById(R.id.rvList);
        assertEquals("u835|", texts(rows, R.id.tvName));
        row(rows, 0).findViewById(R.id.tvInvite).performClick();
        // The IM conversations endpoint sits beside the API base, hence "../". It is asked with
        // the friend's imToken rather than a user token. Polls until the invite arrives.
        until(() -> call("../im/conversations", null, Map.of("token", friend.userBaseInfoResp.imToken)).getAsJsonArray("data").size() > 0);
        JsonObject conv = call("../im/conversations", null, Map.of("token", friend.userBaseInfoResp.imToken))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("CUS:InviteIntoRoomMsg", conv.getAsJsonObject("latestMessage").get("objectName").getAsString());
        assertEquals(String.valueOf(me.userBaseInfoResp.id), conv.get("targetId").getAsString());
        // The message content is Base64 and must carry the room id in its JSON.
        assertTrue(new String(Base64.getDecoder().decode(conv.getAsJsonObject("latestMessage").get("content").getAsString()))
                .contains("\"roomId\":" + roomId));
    }

    @Test
    public void relatedCirclesListTheOwnersCircles() throws Exception {
        signInWithConfig("13900000837");
        LoginApiResult owner = other("13900000838");
        call("group/create", owner.authorion, Map.of("name", "晚霞合唱团", "introduction", "唱歌"));
        MediaRoomActivity room = room(createRoom(owner, "圈子", "L4"));
        room.findViewById(R.id.groupInRoomIV).performClick();
        RoomRelatedGroupActivity related = follow(room, RoomRelatedGroupActivity.class);
        assertEquals("晚霞合唱团|", texts(related.findViewById(R.id.rvList), R.id.tvTitle));
    }

    @Test
    public void blindDatePanelShowsSeatedUsersWithChildInfo() throws Exception {
        signInWithConfig("13900000839");
        LoginApiResult owner = other("13900000840");
        // The owner's child info is set before the room exists. This room is made with label L2
        // and shows the matchmaking button.
        call("user/update", owner.authorion, Map.of("childInfo", Map.of("sex", 1, "birthday", "1990-05-01", "height", 175)));
        int roomId = createRoom(owner, "相亲角", "L2");
        call("room/base/wheat", owner.authorion, Map.of("roomId", roomId, "up", true));
        MediaRoomActivity room = room(roomId);
        assertEquals(View.VISIBLE, room.findViewById(R.id.blindDateIV).getVisibility());
        room.findViewById(R.id.blindDateIV).performClick();
        RoomBlindDateActivity panel = follow(room, RoomBlindDateActivity.class);
        assertEquals("u840|", texts(panel.findViewById(R.id.rvList), R.id.tvName));
    }

    @Test
    public void publicScreenShowsSocketMessagesWhoseNamesOpenTheMemberCard() throws Exception {
        signInWithConfig("13900000841");
        LoginApiResult owner = other("13900000842");
        int roomId = createRoom(owner, "公屏", "L4");
        home();
        MediaRoomActivity room = room(roomId);
        LoginApiResult guest = other("13900000843");
        call("room/base/join", guest.authorion, Map.of("roomId", roomId));
        call("room/base/wheat", guest.authorion, Map.of("roomId", roomId, "up", true));
        until(() -> RoomTest.seatIds(room).equals(String.valueOf(guest.userBaseInfoResp.id)));
        RecyclerView screen = room.findViewById(R.id.msg_list);
        // The looper is advanced inside the wait so socket-driven messages reach the public
        // screen.
        until(() -> {
            pass(100);
            return screen.getAdapter() != null && screen.getAdapter().getItemCount() > 0;
        });
        TextView message = (TextView) row(screen, 0).findViewById(R.id.tev_msg);
        assertEquals("u843 进入了房间", message.getText().toString());
        ((Spanned) message.getText()).getSpans(0, 5, ClickableSpan.class)[0].onClick(message);
        settle();
        assertEquals("u843", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvName)).getText().toString());
    }
}
