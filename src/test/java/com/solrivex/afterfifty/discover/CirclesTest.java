package com.solrivex.afterfifty.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.CreateCircleActivity;
import com.solrivex.afterfifty.activity.GroupListActivity;
import com.solrivex.afterfifty.activity.MainActivity;
import com.solrivex.afterfifty.activity.NotJoinedGroupActivity;
import com.solrivex.afterfifty.dialog.DeleteTipDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * Circle flows: creating one, listing owned and joined circles, leaving, and previewing before
 * joining.
 */
public class CirclesTest extends ScreenTest {

    /**
     * Returns the new circle's id; every circle here is placed at HAIDIAN.
     */
    private static int circle(String token, String name) throws Exception {
        return data("group/create", token, Map.of("name", name, "introduction", "常聚", "xy", HAIDIAN)).get("id").getAsInt();
    }

    private static JsonArray owned(String token) throws Exception {
        return call("group/owner-groups", token, Map.of()).getAsJsonArray("data");
    }

    @Test
    public void createCircleOpensItsChat() throws Exception {
        String me = signInDone("13900000790").authorion;
        CreateCircleActivity create = fromMine(R.id.tvAddCircle);
        ((EditText) create.findViewById(R.id.etTitle)).setText("新建圈");
        ((EditText) create.findViewById(R.id.etIntro)).setText("周末爬山");
        create.findViewById(R.id.tvSubmit).performClick();
        settle();
        // get(0) holds because this fresh account owns only the circle just made.
        assertEquals("新建圈", owned(me).get(0).getAsJsonObject().get("name").getAsString());
        Intent chat = next(create);
        assertEquals("group", chat.getStringExtra("ConversationType"));
        assertEquals(owned(me).get(0).getAsJsonObject().get("id").getAsString(), chat.getStringExtra("targetId"));
        assertTrue(create.isFinishing());
    }

    @Test
    public void manageOwnedAndJoinedCircles() throws Exception {
        String me = signInDone("13900000791").authorion;
        // Two owned circles, plus two joined circles from owners 13900000792 and 13900000793
        // ("1390000079" + 2 and + 3).
        int[] joined = new int[2];
        for (int i = 0; i < 2; i++) {
            circle(me, "我的圈" + i);
            joined[i] = circle(user("1390000079" + (i + 2), "圈主" + i, HAIDIAN), "入伙圈" + i);
            call("group/join", me, Map.of("groupId", joined[i]));
        }
        GroupListActivity list = fromMine(R.id.tvCircle);
        RecyclerView mine = list.findViewById(R.id.rvMyCreateGroup), others = list.findViewById(R.id.rvList);
        assertNotNull(row(mine, "我的圈0"));
        assertNotNull(row(mine, "我的圈1"));
        assertNotNull(row(others, "入伙圈0"));
        assertNotNull(row(others, "入伙圈1"));
        ((EditText) list.findViewById(R.id.etSearch)).setText("圈1");
        settle();
        assertNotNull(row(list.findViewById(R.id.rvSearch), "我的圈1"));
        assertNotNull(row(list.findViewById(R.id.rvSearch), "入伙圈1"));
        assertNull(row(list.findViewById(R.id.rvSearch), "入伙圈0"));

        // An owned circle's menu has one item; a joined circle's item at position 1 asks to leave.
        assertEquals(1, popup(row(mine, "我的圈0").findViewById(R.id.ivMore)).getAdapter().getCount());
        ListView menu = popup(row(others, "入伙圈0").findViewById(R.id.ivMore));
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        DeleteTipDialog confirm = (DeleteTipDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("入伙圈0"));
        confirm.findViewById(R.id.tvConfirm).performClick();
        settle();
        String left = call("group/my-groups", me, Map.of()).get("data").toString();
        assertTrue(!left.contains("入伙圈0") && left.contains("入伙圈1"));
        // The leave must also drop the row from the open list.
        assertNull(row(others, "入伙圈0"));
    }

    @Test
    public void previewACircleNotJoinedThenJoinIt() throws Exception {
        user("13900000795", "预我", HAIDIAN);
        String me = signInDone("13900000795").authorion;
        String owner = user("13900000796", "预圈主", HAIDIAN);
        int circle = circle(owner, "预览圈");
        // A second circle, so the list shows more than the one previewed.
        circle(owner, "预览圈乙");
        // Messages are posted as the owner, using the owner's IM token.
        String imToken = data("login/login-info", owner, Map.of()).getAsJsonObject("userBaseInfoResp").get("imToken").getAsString();
        for (String text : new String[]{"早上好", "今天去公园"}) {
            // Content is the Base64 of {"content": text} in UTF-8, so the Chinese text survives.
            String content = Base64.getEncoder().encodeToString(("{\"content\":\"" + text + "\"}").getBytes(StandardCharsets.UTF_8));
            // "../im/send" steps out of the API base path. The token goes in the body, so no auth
            // token is passed.
            call("../im/send", null, Map.of("token", imToken, "conversationType", "GROUP", "targetId", String.valueOf(circle),
                    "objectName", "RC:TxtMsg", "content", content));
        }
        MainActivity main = main();
        main.findViewById(R.id.tvTab1).performClick();
        settle();
        // Main tab 1, inner page 1 is the circle list.
        RecyclerView circles = page(page(main.getSupportFragmentManager(), 1).getChildFragmentManager(), 1).getView().findViewById(R.id.rvList);
        assertNotNull(row(circles, "预览圈乙"));
        NotJoinedGroupActivity preview = open(main, row(circles, "预览圈"));
        assertEquals(circle, preview.getIntent().getIntExtra("data", 0));
        assertEquals("预览圈", ((TextView) preview.findViewById(R.id.tvTitle)).getText().toString());
        String messages = texts(preview.findViewById(R.id.rvList));
        assertTrue(messages, messages.contains("早上好") && messages.contains("今天去公园"));

        tap(preview.findViewById(R.id.tvJoinGroup));
        // Joining opens the circle's chat and closes the preview.
        assertEquals(String.valueOf(circle), next(preview).getStringExtra("targetId"));
        assertTrue(preview.isFinishing());
        assertEquals(1, call("group/my-groups", me, Map.of()).getAsJsonArray("data").size());

        // The same row, now joined, must open the chat instead of the preview.
        row(circles, "预览圈").performClick();
        settle();
        Intent chat = next(main);
        assertEquals("group", chat.getStringExtra("ConversationType"));
        assertFalse(chat.getComponent().getClassName().equals(NotJoinedGroupActivity.class.getName()));
    }
}
