package com.solrivex.afterfifty.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.AddFriendActivity;
import com.solrivex.afterfifty.activity.ContactsFriendActivity;
import com.solrivex.afterfifty.activity.FriendListActivity;
import com.solrivex.afterfifty.activity.FriendRequestListActivity;
import com.solrivex.afterfifty.activity.MainActivity;
import com.solrivex.afterfifty.dialog.DeleteTipDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendsTest extends ScreenTest {

    /**
     * The whole friend list as JSON text, so checks against it are substring matches on nicknames.
     */
    private static String friends(String token) throws Exception {
        return data("friend/list", token, Map.of()).toString();
    }

    @Test
    public void addFriendFromSearchAndMaybeFamiliar() throws Exception {
        // The numeric id is kept because the friend request below is checked by its requester id.
        int me = signInDone("13900000750").userBaseInfoResp.id;
        String[] others = new String[2];
        for (int i = 0; i < 2; i++) {
            others[i] = user("1390000075" + (i + 1), "添友" + i, HAIDIAN);
            // Each other user uploads an address book that names the app user's phone before the
            // screen opens, and both then show in the familiar list.
            call("address/upload", others[i], Map.of("addressBooks", List.of(Map.of("phone", "13900000750", "name", "老同事"))));
        }
        AddFriendActivity add = fromMine(R.id.tvAddFriend);
        RecyclerView familiar = add.findViewById(R.id.rvList), found = add.findViewById(R.id.rvSearch);
        assertNotNull(row(familiar, "添友0"));
        assertNotNull(row(familiar, "添友1"));
        ((EditText) add.findViewById(R.id.etSearch)).setText("添友");
        // Lets the search run and answer before the search list is read.
        settle();
        assertNotNull(row(found, "添友0"));
        row(found, "添友1").findViewById(R.id.tvAddFriend).performClick();
        settle();
        // The request sent from the search row is the newest one that 添友1 holds, and it comes from
        // the app user.
        assertEquals(me, requests(others[1]).get(0).getAsJsonObject().getAsJsonObject("requester").get("id").getAsInt());
        // The same user's row in the familiar list changes once the request is sent from the
        // search list.
        assertTrue(texts(row(familiar, "添友1")).contains(add.getString(R.string.activity_add_friend_6_1)));
    }

    @Test
    public void contactsSplitIntoFriendsAndOthers() throws Exception {
        String me = signInDone("13900000760").authorion;
        List<Map<String, String>> book = new ArrayList<>();
        String[] others = new String[4];
        for (int i = 0; i < 4; i++) {
            others[i] = user("1390000076" + (i + 1), "通友" + i, HAIDIAN);
            book.add(Map.of("phone", "1390000076" + (i + 1), "name", "通讯录" + i));
            // Only the first two become friends, so 通讯录0 and 通讯录1 go to rvList and 通讯录2 and 通讯录3
            // go to rvNoFriend.
            if (i < 2) befriend(me, others[i]);
        }
        // The book is uploaded after the friendships exist, so the split is made against them.
        call("address/upload", me, Map.of("addressBooks", book));
        AddFriendActivity add = fromMine(R.id.tvAddFriend);
        ContactsFriendActivity contacts = open(add, add.findViewById(R.id.vContacts));
        RecyclerView friends = contacts.findViewById(R.id.rvList), strangers = contacts.findViewById(R.id.rvNoFriend);
        assertNotNull(row(friends, "通讯录0"));
        assertNotNull(row(friends, "通讯录1"));
        assertNotNull(row(strangers, "通讯录2"));
        assertNull(row(strangers, "通讯录0"));
        // All four contacts are counted, friends included; this is a substring check for "4".
        assertTrue(((TextView) contacts.findViewById(R.id.tvTip1)).getText().toString().contains("4"));
        row(strangers, "通讯录3").findViewById(R.id.tvAddFriend).performClick();
        settle();
        assertEquals(1, requests(others[3]).size());
    }

    @Test
    public void acceptFriendAndCircleRequests() throws Exception {
        String me = signInDone("13900000770").authorion;
        // The circle needs approval, so the joins below become requests listed next to the friend
        // requests.
        int circle = data("group/create", me, Map.of("name", "审圈", "introduction", "", "needApproval", true, "xy", HAIDIAN)).get("id").getAsInt();
        for (int i = 0; i < 4; i++) {
            String t = user("1390000077" + (i + 1), "审友" + i, HAIDIAN);
            // The first two users ask to be friends and the last two ask to join the circle.
            if (i < 2) call("relation-request/request-to-be-friend", t, Map.of("userId", id(me), "remark", ""));
            else call("group/join", t, Map.of("groupId", circle));
        }
        MainActivity main = main();
        main.findViewById(R.id.tvTab2).performClick();
        settle();
        View header = page(main.getSupportFragmentManager(), 2).getView().findViewById(R.id.rc_conversation_content);
        while (!header.hasOnClickListeners()) header = (View) header.getParent();
        FriendRequestListActivity list = open(main, header);
        RecyclerView rows = list.findViewById(R.id.rvList);
        assertNotNull(row(rows, "审友0"));
        assertNotNull(row(rows, "审友1"));
        row(rows, "审友1").findViewById(R.id.agreeTV).performClick();
        settle();
        assertTrue(friends(me).contains("审友1"));
        assertTrue(texts(row(rows, "审友1")).contains(list.getString(R.string.activity_friend_request_list_5)));
        // The circle's request row is found by the circle's name, not by the joiner.
        row(rows, "审圈").findViewById(R.id.agreeTV).performClick();
        settle();
        // Approving one of the two joins gives 2 members: the owner and the one joiner.
        assertEquals(2, call("group/owner-groups", me, Map.of()).getAsJsonArray("data").get(0).getAsJsonObject().get("userNum").getAsInt());
        list.findViewById(R.id.ivBack).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void friendInARoomShowsOnTheChatTabAndOpensTheRoom() throws Exception {
        String me = signInDone("13900000788").authorion;
        String friend = user("13900000789", "房友", HAIDIAN);
        befriend(me, friend);
        // The friend creates and joins a room, which puts the friend on the chat tab's strip.
        int room = data("room/base/create", friend, Map.of("name", "友房", "type", "VOICE", "label", "L4")).get("id").getAsInt();
        call("room/base/join", friend, Map.of("roomId", room));
        MainActivity main = main();
        main.findViewById(R.id.tvTab2).performClick();
        settle();
        View root = main.getWindow().getDecorView();
        // The strip only creates its children once the window is measured and laid out at 1080 by
        // 1920.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView strip = page(main.getSupportFragmentManager(), 2).getView().findViewById(R.id.hotRecyView);
        // Exactly one card is shown: the friend's room.
        assertEquals(1, strip.getChildCount());
        assertTrue(texts(strip.getChildAt(0)).contains("房友"));
        strip.getChildAt(0).performClick();
        // The card opens the room, passing its id in the "data" extra.
        assertEquals(room, next(main).getIntExtra("data", 0));
    }

    @Test
    public void manageFriendsListSearchAndDelete() throws Exception {
        String me = signInDone("13900000780").authorion;
        for (int i = 0; i < 2; i++) befriend(me, user("1390000078" + (i + 1), "管友" + i, HAIDIAN));
        FriendListActivity list = fromMine(R.id.tvFriend);
        RecyclerView rows = list.findViewById(R.id.rvList);
        assertNotNull(row(rows, "管友0"));
        assertNotNull(row(rows, "管友1"));
        ((EditText) list.findViewById(R.id.etSearch)).setText("管友1");
        settle();
        // Search results go to rvSearch, separate from the full list in rvList.
        assertNotNull(row(list.findViewById(R.id.rvSearch), "管友1"));
        assertNull(row(list.findViewById(R.id.rvSearch), "管友0"));

        ListView menu = popup(row(rows, "管友0").findViewById(R.id.ivMore));
        // The first item of the menu is the one that asks for the delete confirmation.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        DeleteTipDialog confirm = (DeleteTipDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("管友0"));
        confirm.findViewById(R.id.tvConfirm).performClick();
        settle();
        assertTrue(!friends(me).contains("管友0") && friends(me).contains("管友1"));
        // row() also binds rows through the adapter, so this proves the row is gone from the
        // adapter's data and not merely scrolled away.
        assertNull(row(rows, "管友0"));
    }
}
