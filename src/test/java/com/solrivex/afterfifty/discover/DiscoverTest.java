package com.solrivex.afterfifty.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.CreateRoomActivity;
import com.solrivex.afterfifty.activity.MainActivity;
import com.solrivex.afterfifty.activity.NotJoinedGroupActivity;
import com.solrivex.afterfifty.activity.SearchAllActivity;
import com.solrivex.afterfifty.activity.UserHomePageActivity;
import com.solrivex.afterfifty.activity.WebRankActivity;
import com.solrivex.afterfifty.activity.media.MediaRoomActivity;
import com.solrivex.afterfifty.common.App;
import com.solrivex.afterfifty.dialog.LargePicViewDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

public class DiscoverTest extends ScreenTest {

    private static int room(String token, String name, String label, List<Double> xy) throws Exception {
        return data("room/base/create", token, Map.of("name", name, "type", "VOICE", "label", label, "xy", xy)).get("id").getAsInt();
    }

    private static RecyclerView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    @Test
    public void homeShowsRecommendedRoomsCirclesAndPeople() throws Exception {
        String me = user("13900000700", "荐我", TIANHE);
        signInDone("13900000700");
        int[] groups = new int[2];
        for (int i = 0; i < 2; i++) {
            String t = user("1390000070" + (i + 1), "荐友" + i, TIANHE);
            call("address/upload", t, Map.of("addressBooks", List.of(Map.of("phone", "13900000700", "name", "我"))));
            call("room/base/join", t, Map.of("roomId", room(t, "荐房" + i, "L4", TIANHE)));
            groups[i] = data("group/create", t, Map.of("name", "荐圈" + i, "introduction", "一起走走", "xy", TIANHE)).get("id").getAsInt();
        }
        MainActivity main = main();
        Fragment home = page(main.getSupportFragmentManager(), 0);
        String rooms = texts(home.getView().findViewById(R.id.rvRoom)) + texts(home.getView().findViewById(R.id.rvRoom2));
        assertTrue(rooms, rooms.contains("荐房0") && rooms.contains("荐房1"));
        assertNotNull(row(list(home, R.id.rvGroup), "荐圈0"));
        assertNotNull(row(list(home, R.id.rvFriend), "荐友0"));
        assertNotNull(row(list(home, R.id.rvFriend), "荐友1"));

        row(list(home, R.id.rvGroup), "荐圈1").performClick();
        settle();
        Intent preview = next(main);
        assertEquals(NotJoinedGroupActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(groups[1], preview.getIntExtra("data", 0));
        assertEquals("荐圈1", preview.getStringExtra("name"));
        assertEquals(1, preview.getIntExtra("num", 0));

        home.getView().findViewById(R.id.vBgJoinRoom).performClick();
        settle();
        Intent room = next(main);
        assertEquals(MediaRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(data("room/base/enter-room-quickly", me, Map.of("xy", TIANHE)).get("id").getAsInt(), room.getIntExtra("data", 0));

        home.getView().findViewById(R.id.vBgCreateRoom).performClick();
        assertEquals(CreateRoomActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void sameCityFollowsThePickedDistrictAndLabels() throws Exception {
        user("13900000710", "城我", CHAOYANG);
        signInDone("13900000710");
        String[] labels = {"L4", "L4", "L2", "L4"};
        for (int i = 0; i < 4; i++) {
            String t = user("1390000071" + (i + 1), "城友" + i, i == 3 ? CHAOYANG : ZHONGYUAN, labels[i]);
            room(t, "城房" + i, labels[i], i == 3 ? CHAOYANG : ZHONGYUAN);
            if (i < 2) call("group/create", t, Map.of("name", "城圈" + i, "introduction", "同城", "xy", ZHONGYUAN));
        }
        MainActivity main = main();
        main.findViewById(R.id.tvTab1).performClick();
        settle();
        Fragment city = page(main.getSupportFragmentManager(), 1);
        Fragment rooms = page(city.getChildFragmentManager(), 0);
        RecyclerView all = list(page(rooms.getChildFragmentManager(), 0), R.id.rvList);
        assertNotNull(row(all, "城房3"));

        city.getView().findViewById(R.id.tvLocation).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) find(picker.getWindow().getDecorView(), NumberPicker.class).getParent();
        ((NumberPicker) wheels.getChildAt(2)).setValue(1); // 河南省 郑州市 中原区
        picker.findViewById(R.id.btnSubmit).performClick();
        settle();
        assertEquals("中原区", App.getApp().nowLocation.district);
        assertEquals("中原区", ((TextView) city.getView().findViewById(R.id.tvLocation)).getText().toString());
        assertNotNull(row(all, "城房0"));
        assertNotNull(row(all, "城房2"));
        assertNull(row(all, "城房3"));

        row(rooms.getView().findViewById(R.id.rvTab), "闲聊").performClick();
        settle();
        RecyclerView chat = list(page(rooms.getChildFragmentManager(), 4), R.id.rvList);
        assertNotNull(row(chat, "城房0"));
        assertNotNull(row(chat, "城房1"));
        assertNull(row(chat, "城房2"));

        RecyclerView circles = list(page(city.getChildFragmentManager(), 1), R.id.rvList);
        assertNotNull(row(circles, "城圈0"));
        assertNotNull(row(circles, "城圈1"));

        ((ViewPager) city.getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        Fragment people = page(city.getChildFragmentManager(), 2);
        row(people.getView().findViewById(R.id.rvTab), "闲聊").performClick();
        settle();
        RecyclerView chatty = list(page(people.getChildFragmentManager(), 4), R.id.rvList);
        assertNotNull(row(chatty, "城友0"));
        assertNotNull(row(chatty, "城友1"));
        assertNull(row(chatty, "城友2"));
        assertNull(row(chatty, "城友3"));

        // rebuilt by the system, as after a configuration change, the pages keep their labels
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        MainActivity rebuilt = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        settle();
        Fragment cityAgain = page(rebuilt.getSupportFragmentManager(), 1);
        RecyclerView chattyAgain = list(page(page(cityAgain.getChildFragmentManager(), 2).getChildFragmentManager(), 4), R.id.rvList);
        assertNotNull(row(chattyAgain, "城友0"));
        assertNull(row(chattyAgain, "城友2"));
    }

    @Test
    public void finishedUserSignedInSeesTheSameCityLabelsAndEntersARoom() throws Exception {
        int id = room(user("13900000751", "签房主", CHAOYANG), "签到房", "L4", CHAOYANG);
        user("13900000750", "签我", CHAOYANG);
        signInDone("13900000750");
        MainActivity main = main();
        main.findViewById(R.id.tvTab1).performClick();
        settle();
        Fragment rooms = page(page(main.getSupportFragmentManager(), 1).getChildFragmentManager(), 0);
        String tabs = texts(rooms.getView().findViewById(R.id.rvTab));
        assertTrue(tabs, tabs.startsWith(main.getString(R.string.txt_label_all) + "|找伴侣|子女相亲|K歌|闲聊|"));
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaRoomActivity room = open(main, row(list(page(rooms.getChildFragmentManager(), 0), R.id.rvList), "签到房"));
        assertEquals(id, room.getIntent().getIntExtra("data", 0));
        assertEquals("签到房", ((TextView) room.findViewById(R.id.roomNameTV)).getText().toString());
    }

    private SearchAllActivity search(String phone) throws Exception {
        signInDone(phone);
        MainActivity main = main();
        return open(main, page(main.getSupportFragmentManager(), 0).getView().findViewById(R.id.vSearch));
    }

    @Test
    public void searchFindsRoomsCirclesAndPeople() throws Exception {
        for (int i = 0; i < 2; i++) {
            String t = user("1390000072" + (i + 1), "寻觅友" + i, HAIDIAN);
            room(t, "寻觅房" + i, "L3", HAIDIAN);
            call("group/create", t, Map.of("name", "寻觅圈" + i, "introduction", "", "xy", HAIDIAN));
        }
        SearchAllActivity search = search("13900000720");
        ((EditText) search.findViewById(R.id.etSearch)).setText("寻觅");
        settle();
        RecyclerView rooms = list(page(search.getSupportFragmentManager(), 0), R.id.rvList);
        RecyclerView circles = list(page(search.getSupportFragmentManager(), 1), R.id.rvList);
        assertNotNull(row(rooms, "寻觅房0"));
        assertNotNull(row(rooms, "寻觅房1"));
        assertNotNull(row(circles, "寻觅圈0"));
        assertNotNull(row(circles, "寻觅圈1"));
        ((ViewPager) search.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        RecyclerView people = list(page(search.getSupportFragmentManager(), 2), R.id.rvList);
        assertNotNull(row(people, "寻觅友0"));
        assertNotNull(row(people, "寻觅友1"));
    }

    @Test
    public void emptyKeywordIsNotSearched() throws Exception {
        user("13900000731", "空寻友", HAIDIAN);
        user("13900000732", "旁人", HAIDIAN);
        SearchAllActivity search = search("13900000730");
        EditText keyword = search.findViewById(R.id.etSearch);
        keyword.setText("空寻");
        settle();
        keyword.setText("");
        settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvTip).getVisibility());
        ((ViewPager) search.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        RecyclerView people = list(page(search.getSupportFragmentManager(), 2), R.id.rvList);
        assertNotNull(row(people, "空寻友"));
        assertNull(row(people, "旁人"));
    }

    @Test
    public void profileOfAnotherUserAddsChatsAndZooms() throws Exception {
        String me = user("13900000740", "页我", TIANHE);
        int myId = signInDone("13900000740").userBaseInfoResp.id;
        String other = user("13900000741", "页友", TIANHE);
        call("user/update", other, Map.of("avatar", server.baseUrl() + "files/img/a.png"));
        call("address/upload", other, Map.of("addressBooks", List.of(Map.of("phone", "13900000740", "name", "我"))));
        MainActivity main = main();
        View card = row(list(page(main.getSupportFragmentManager(), 0), R.id.rvFriend), "页友");
        UserHomePageActivity page = open(main, card.findViewById(R.id.ivAvatar));
        assertEquals("页友", ((TextView) page.findViewById(R.id.tvName)).getText().toString());

        page.findViewById(R.id.ivAddFriend).performClick();
        settle();
        assertEquals(myId, call("relation-request/list", other, Map.of()).getAsJsonArray("data").get(0)
                .getAsJsonObject().getAsJsonObject("requester").get("id").getAsInt());

        page.findViewById(R.id.ivChat).performClick();
        Intent chat = next(page);
        assertEquals("private", chat.getStringExtra("ConversationType"));
        assertEquals(String.valueOf(page.getIntent().getIntExtra("userid", 0)), chat.getStringExtra("targetId"));

        page.findViewById(R.id.ivAvatar).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LargePicViewDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        page.findViewById(R.id.vBgContri).performClick();
        assertEquals(WebRankActivity.class.getName(), next(page).getComponent().getClassName());
    }
}
