package com.solrivex.afterfifty.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solrivex.afterfifty.AppTest;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.LauncherActivity;
import com.solrivex.afterfifty.activity.LoginActivity;
import com.solrivex.afterfifty.activity.MainActivity;
import com.solrivex.afterfifty.activity.PerfectDataActivity;
import com.solrivex.afterfifty.activity.SettingActivity;
import com.solrivex.afterfifty.activity.img.ImageCropActivity;
import com.solrivex.afterfifty.common.bean.LoginApiResult;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.cache.SaveCache;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.event.ClickMainTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;

/**
 * Account flows from first launch through login, the profile wizard, the main tabs and logout.
 * Each test uses its own phone number.
 */
public class AccountTest extends AppTest {
    /**
     * Filled only while this test is registered with EventBus, in posting order.
     */
    private final List<Integer> tapped = new ArrayList<>();

    /**
     * Must stay public and annotated, or register(this) finds no subscriber and throws.
     */
    @Subscribe
    public void onTab(ClickMainTabEvent event) {
        tapped.add(event.position);
    }

    /**
     * setup() drives the activity through create, start and resume before it is returned.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Null when nothing was started. Robolectric removes the intent it returns, so each call sees
     * the next start only once.
     */
    private static String next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstRunAsksForTheTermsRefusalEndsAcceptanceGoesToLogin() {
        // Saves a blank config before the first launcher run.
        ConfigCache.getInstance().saveCache(new ConfigCache());
        LauncherActivity refused = start(LauncherActivity.class, null);
        // Refusing must finish the launcher without recording acceptance.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        assertTrue(refused.isFinishing());
        assertFalse(SaveCache.getIsTiaoKuanOk());

        // A second launcher is needed because the first one finished.
        LauncherActivity accepted = start(LauncherActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        settle();
        assertTrue(SaveCache.getIsTiaoKuanOk());
        Intent login = shadowOf(accepted).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login page is opened with "bool" true; the empty-phone test opens it the same way.
        assertTrue(login.getBooleanExtra("bool", false));
        assertTrue(accepted.isFinishing());
    }

    @Test
    public void codeLoginGoesToTheWizardForANewUserAndToMainOnceDone() throws Exception {
        Intent wizard = codeLogin("13900000601");
        assertEquals(PerfectDataActivity.class.getName(), wizard.getComponent().getClassName());
        // After code login the IM client is connected under the cached user's id.
        assertEquals(String.valueOf(UserCache.getInstance().getCache().id), RongIMClient.getInstance().getCurrentUserId());

        LoginApiResult done = login("13900000602");
        // updateIndex 6 is what the wizard test reads back once every step is done, so this
        // account counts as finished.
        call("user/update", done.authorion, Map.of("updateIndex", 6));
        assertEquals(MainActivity.class.getName(), codeLogin("13900000602").getComponent().getClassName());
        // The session stays: the launcher now goes straight to the main page.
        SaveCache.saveTiaoKuanOk(true);
        LauncherActivity launcher = start(LauncherActivity.class, null);
        settle();
        assertEquals(MainActivity.class.getName(), next(launcher));
    }

    @Test
    public void emptyPhoneIsRefusedWithItsMessage() {
        LoginActivity page = start(LoginActivity.class, new Intent().putExtra("bool", true));
        page.findViewById(R.id.tvSendCode).performClick();
        settle();
        // The toast library writes its text into the toast's own message view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(page.getString(R.string.activity_login_6), toast.getText().toString());
        // An empty phone must keep the user on the login page.
        assertNull(next(page));
    }

    @Test
    public void wizardSavesEachStepAndEndsOnMain() throws Exception {
        PerfectDataActivity wizard = start(PerfectDataActivity.class, codeLogin("13900000603"));
        // Granted before tapping tvDcim, so the gallery pick starts instead of a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        settle();
        wizard.findViewById(R.id.tvBoy).performClick();
        settle();
        wizard.findViewById(R.id.tvDcim).performClick();
        settle();
        // A real 64x64 PNG, so the crop screen has an image to decode.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the gallery pick with the photo's file URI; the crop screen is the next intent
        // started.
        shadowOf(wizard).receiveResult(shadowOf(wizard).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(wizard).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        // Robolectric does not run started activities, so the cropper is built here and its result
        // is handed back at the next step.
        ImageCropActivity cropper = start(ImageCropActivity.class, crop);
        settle();
        cropper.findViewById(R.id.tv_confirm).performClick();
        // Confirming the crop finishes asynchronously, hence the poll.
        until(cropper::isFinishing);
        shadowOf(wizard).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // the photo goes up to the OSS stand-in, then the wizard saves its address
        until(() -> String.valueOf(call("user/home", ConfigCache.getInstance().getCache().authorion,
                Map.of("userId", UserCache.getInstance().getCache().id)).getAsJsonObject("data").get("avatar")).contains("http"));
        settle();
        // The first confirm leads to the nickname dialog, whose text is read back as "Lan".
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        settle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etContent)).setText("Lan");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        settle();
        wizard.findViewById(R.id.tvLabel).performClick();
        settle();
        // The wizard's finish button must be enabled only once every step is filled.
        assertTrue(wizard.findViewById(R.id.tvOk).isEnabled());
        wizard.findViewById(R.id.tvOk).performClick();
        settle();
        // Moving on to the main page is delayed, so three seconds of main-looper time are run
        // first.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), next(wizard));

        JsonObject me = call("user/home", ConfigCache.getInstance().getCache().authorion,
                Map.of("userId", UserCache.getInstance().getCache().id)).getAsJsonObject("data");
        assertEquals(6, me.get("updateIndex").getAsInt());
        assertEquals(1, me.get("sex").getAsInt());
        assertEquals("Lan", me.get("nickname").getAsString());
        try (okhttp3.Response avatar = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(me.get("avatar").getAsString()).build()).execute()) {
            // The saved avatar address must be fetchable, not just stored.
            assertEquals(200, avatar.code());
        }
        assertFalse(me.get("birthday").getAsString().isEmpty());
        assertEquals(1, me.getAsJsonArray("labels").size());
    }

    @Test
    public void mainTabsPostTheirTapAndTheSameCityEventSwitchesToTab1() throws Exception {
        signIn("13900000604");
        MainActivity main = start(MainActivity.class, null);
        settle();
        // Registered only after the page settled, so only the taps below are recorded.
        EventBus.getDefault().register(this);
        ViewPager pager = main.findViewById(R.id.viewPager);
        main.findViewById(R.id.tvTab3).performClick();
        assertEquals(3, pager.getCurrentItem());
        main.findViewById(R.id.tvTab0).performClick();
        main.findViewById(R.id.tvMoreGroup).performClick();
        settle();
        EventBus.getDefault().unregister(this);
        // tvMoreGroup adds no position, yet it moves the pager to tab 1 and selects that tab.
        assertEquals(List.of(3, 0), tapped);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tvTab1).isSelected());
    }

    @Test
    public void logoutSignsOutEverywhereAndReturnsToTheLauncher() throws Exception {
        LoginApiResult me = signIn("13900000605");
        // Set so that logout can be seen clearing it.
        SaveCache.saveIsUploadContactsOk(true);
        SettingActivity setting = start(SettingActivity.class, null);
        setting.findViewById(R.id.tvLogout).performClick();
        settle();
        Intent launcher = shadowOf(setting).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        // CLEAR_TASK, so Back cannot return to signed-in pages.
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(ConfigCache.getInstance().getCache().authorion);
        assertFalse(UserCache.getInstance().getCache().validUser());
        assertFalse(SaveCache.getIsUploadContactsOk());
        // The old token must be rejected by the server, not only dropped locally.
        assertEquals(401, call("user/home", me.authorion, Map.of("userId", me.userBaseInfoResp.id)).get("code").getAsInt());
    }
}
