package com.solrivex.afterfifty.profile;

import static com.solrivex.afterfifty.profile.EditProfileTest.click;
import static com.solrivex.afterfifty.profile.EditProfileTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivex.afterfifty.AppTest;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.AppVersionUpdateActivity;
import com.solrivex.afterfifty.activity.MainActivity;
import com.solrivex.afterfifty.activity.PayChooseActivity;
import com.solrivex.afterfifty.activity.RoomRechargeActivity;
import com.solrivex.afterfifty.activity.UserHomePageActivity;
import com.solrivex.afterfifty.activity.WebActivity;
import com.solrivex.afterfifty.common.bean.LoginApiResult;
import com.solrivex.afterfifty.fragment.MineFragment;
import com.solrivex.base.config.DIR;
import com.solrivex.sharepay.alipay.AliPayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wendu.dsbridge.DWebView;

/** The Mine dashboard, recharge, H5 pages with the JS bridge and the app update. */
public class WalletAndWebTest extends AppTest {

    /** The next activity started from the given one that is of the given class, skipping others. */
    private static Intent started(Activity from, Class<?> type) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    private static MainActivity mineTab() {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.tvTab3);
        settle();
        return main;
    }

    private static <T extends View> T mineView(MainActivity main, int id) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView().findViewById(id);
        }
        throw new AssertionError("no Mine tab");
    }

    @Test
    public void orderStaysUnpaidUntilPaidThenBalanceShowsTheCoins() throws Exception {
        signIn("13900001011");
        MainActivity main = mineTab();
        assertEquals("0", ((TextView) mineView(main, R.id.tvBalance)).getText().toString());
        RecyclerView prices = mineView(main, R.id.rvRecharge);
        prices.getChildAt(0).performClick();
        Intent payIntent = started(main, PayChooseActivity.class);
        assertEquals(600, payIntent.getIntExtra("data", 0));
        PayChooseActivity pay = open(PayChooseActivity.class, payIntent);
        ArrayList<View> alipay = new ArrayList<>();
        pay.getWindow().getDecorView().findViewsWithText(alipay, "Alipay", View.FIND_VIEWS_WITH_TEXT);
        tap(alipay.get(0));

        Intent aliIntent = started(pay, AliPayActivity.class);
        Matcher order = Pattern.compile("out_trade_no=([^&]+)").matcher(aliIntent.getStringExtra("data"));
        assertTrue(order.find());
        AliPayActivity ali = Robolectric.buildActivity(AliPayActivity.class, aliIntent).setup().get();
        shadowOf(pay).receiveResult(aliIntent, shadowOf(ali).getResultCode(), shadowOf(ali).getResultIntent());
        assertFalse(pay.isFinishing());
        click(main, R.id.tvTab3);
        settle();
        assertEquals("0", ((TextView) mineView(main, R.id.tvBalance)).getText().toString());

        assertTrue(server.markOrderPaid(order.group(1)));
        click(main, R.id.tvTab3);
        settle();
        assertEquals("60", ((TextView) mineView(main, R.id.tvBalance)).getText().toString());
        RoomRechargeActivity recharge = open(RoomRechargeActivity.class, new Intent(main, RoomRechargeActivity.class));
        assertEquals("60", ((TextView) recharge.findViewById(R.id.balanceTV)).getText().toString());
    }

    @Test
    public void pageCallsReachJsApiThroughTheBridge() throws Exception {
        LoginApiResult me = signIn("13900001012");
        MainActivity main = mineTab();
        mineView(main, R.id.tvWalletBill).performClick();
        WebActivity web = open(WebActivity.class, started(main, WebActivity.class));
        DWebView page = web.findViewById(R.id.dWebView);
        Object bridge = shadowOf(page).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);

        JSONObject token = new JSONObject((String) call.invoke(bridge, "getUserToken", "{\"data\":null}"));
        assertEquals(me.authorion, token.getString("data"));
        call.invoke(bridge, "navigateTo", "{\"data\":{\"page\":\"personalPage\",\"data\":{\"id\":42}}}");
        assertEquals(42, started(web, UserHomePageActivity.class).getIntExtra("userid", 0));

        // a page of another origin, opened from the app's page or loaded in its place, gets no token
        call.invoke(bridge, "openWebView", "{\"data\":{\"title\":\"t\",\"url\":\"http://elsewhere.example/\"}}");
        DWebView opened = open(WebActivity.class, started(web, WebActivity.class)).findViewById(R.id.dWebView);
        Object openedBridge = shadowOf(opened).getJavascriptInterface("_dsbridge");
        assertEquals("", new JSONObject((String) call.invoke(openedBridge, "getUserToken", "{\"data\":null}")).getString("data"));
        page.loadUrl("http://elsewhere.example/");
        assertEquals("", new JSONObject((String) call.invoke(bridge, "getUserToken", "{\"data\":null}")).getString("data"));
    }

    @Test
    public void newVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        signIn("13900001013");
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppVersionUpdateActivity update = open(AppVersionUpdateActivity.class, started(main, AppVersionUpdateActivity.class));
        click(update, R.id.tvUpdate);
        settle();

        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(DIR.TEMP_APK + install.getData().getLastPathSegment());
        assertTrue(apk.length() > 0);
    }
}
