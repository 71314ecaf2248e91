package com.solrivex.afterfifty.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrivex.afterfifty.AppTest;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.EditChildActivity;
import com.solrivex.afterfifty.activity.EditInfoActivity;
import com.solrivex.afterfifty.activity.EditInterestActivity;
import com.solrivex.afterfifty.activity.EditTxtInfoActivity;
import com.solrivex.afterfifty.activity.UserHomePageActivity;
import com.solrivex.afterfifty.activity.img.ImageCropActivity;
import com.solrivex.afterfifty.common.bean.LoginApiResult;
import com.solrivex.afterfifty.fragment.MineFragment;
import com.solrivex.base.config.DIR;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Profile fields, avatar, interests and child info, saved through the app's editors. */
public class EditProfileTest extends AppTest {
    /**
     * Set by each test before home() is called.
     */
    private LoginApiResult me;

    private JsonObject home() throws Exception {
        // Reads the profile from the server, not from the screen.
        return call("user/home", me.authorion, Map.of("userId", me.userBaseInfoResp.id)).getAsJsonObject("data");
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs only what is posted to the main looper; unlike settle, it does not wait for
        // requests.
        ShadowLooper.idleMainLooper();
    }

    static void confirmDialog(int id) {
        // Clicks in the dialog shown last, so a dialog must be showing.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens EditInfoActivity as the Mine tab's edit button does. */
    private EditInfoActivity editInfoFromMine() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the fragment's view exist before the click below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        click(host, R.id.tvEdit);
        return open(EditInfoActivity.class, shadowOf(host).getNextStartedActivity());
    }

    /** Saves text through EditTxtInfoActivity and hands its result back, as the system would. */
    private static void editText(Activity from, int button, String text) {
        click(from, button);
        // The started intent is kept so the result can be handed back against that same request.
        Intent started = shadowOf(from).getNextStartedActivity();
        EditTxtInfoActivity edit = open(EditTxtInfoActivity.class, started);
        ((EditText) edit.findViewById(R.id.etWhat)).setText(text);
        click(edit, R.id.tvSave);
        settle();
        // Saving closes the editor, even when the text is refused.
        assertTrue(edit.isFinishing());
        // Separately built activities do not pass results to each other, so the editor's result is
        // delivered by hand.
        shadowOf(from).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    @Test
    public void nicknameBirthdayAndSignatureSavedFromEditInfoShowInUserHome() throws Exception {
        me = signInDone("13900001001");
        EditInfoActivity edit = editInfoFromMine();
        editText(edit, R.id.vNick, "小明");
        editText(edit, R.id.vSignature, "天天开心");
        click(edit, R.id.vBirth);
        // Confirms the picker's default date; only its format and agreement with the screen are
        // checked.
        confirmDialog(R.id.tvConfirm);
        settle();

        JsonObject home = home();
        assertEquals("小明", home.get("nickname").getAsString());
        assertEquals("天天开心", home.get("autograph").getAsString());
        String birthday = home.get("birthday").getAsString();
        assertTrue(birthday, birthday.matches("\\d{4}-\\d\\d-\\d\\d"));
        assertEquals(birthday, ((TextView) edit.findViewById(R.id.tvBirth)).getText().toString());
        assertEquals("小明", ((TextView) edit.findViewById(R.id.tvNick)).getText().toString());
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        me = signInDone("13900001002");
        String before = home().get("nickname").getAsString();
        EditInfoActivity edit = editInfoFromMine();
        // The editor still closes, as editText asserts, so the refusal shows only in the server
        // keeping the earlier nickname.
        editText(edit, R.id.vNick, "");
        assertEquals(before, home().get("nickname").getAsString());
    }

    @Test
    public void avatarFromCameraIsCroppedUploadedAndServedBack() throws Exception {
        me = signInDone("13900001003");
        // Granted up front, so choosing the camera goes straight to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditInfoActivity edit = editInfoFromMine();
        click(edit, R.id.vBgAvatar);
        confirmDialog(R.id.tvCamera);
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(DIR.TEMP + photo.getLastPathSegment())) { // the camera app writes there
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The photo is in the file named by EXTRA_OUTPUT, so the result carries no data.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        settle();

        Intent cropIntent = shadowOf(edit).getNextStartedActivity();
        ImageCropActivity crop = open(ImageCropActivity.class, cropIntent);
        click(crop, R.id.tv_confirm);
        // The crop finishes in the background, so this waits for it.
        until(crop::isFinishing);
        shadowOf(edit).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The upload is asynchronous; this waits until the avatar URL points at the server's
        // afterfifty/avatar/ path.
        until(() -> home().get("avatar").getAsString().startsWith(server.baseUrl() + "afterfifty/avatar/"));

        String avatar = home().get("avatar").getAsString();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertEquals(200, response.code());
            // The URL serves the uploaded image, not an empty body.
            assertTrue(response.body().bytes().length > 0);
        }
    }

    @Test
    public void interestPickedFromUserHomeShowsInUserHome() throws Exception {
        me = signInDone("13900001004");
        UserHomePageActivity page = open(UserHomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserHomePageActivity.class).putExtra("userid", me.userBaseInfoResp.id));
        click(page, R.id.tvAddInterest);
        EditInterestActivity interest = open(EditInterestActivity.class, shadowOf(page).getNextStartedActivity());
        RecyclerView labels = interest.findViewById(R.id.rvLabel);
        // The third label is picked, which is saved as "L3"; the list must have at least three
        // rows laid out.
        labels.getChildAt(2).performClick();
        click(interest, R.id.tvSave);
        settle();
        assertTrue(interest.isFinishing());
        assertEquals("[\"L3\"]", home().get("labels").toString());
    }

    @Test
    public void interestsSavedUntouchedAreKept() throws Exception {
        me = signInDone("13900001007");
        // Two labels are set beforehand; saving without touching them must keep both, in order.
        call("user/update", me.authorion, Map.of("labels", List.of("L3", "L4")));
        UserHomePageActivity page = open(UserHomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserHomePageActivity.class).putExtra("userid", me.userBaseInfoResp.id));
        click(page, R.id.tvAddInterest);
        EditInterestActivity interest = open(EditInterestActivity.class, shadowOf(page).getNextStartedActivity());
        click(interest, R.id.tvSave);
        settle();
        assertTrue(interest.isFinishing());
        assertEquals("[\"L3\",\"L4\"]", home().get("labels").toString());
    }

    @Test
    public void childInfoFilledThroughPickersShowsInUserHome() throws Exception {
        me = signInDone("13900001005");
        EditInfoActivity info = editInfoFromMine();
        click(info, R.id.vBgAddChild);
        EditChildActivity child = open(EditChildActivity.class, shadowOf(info).getNextStartedActivity());
        click(child, R.id.tvGirl);
        click(child, R.id.vBirth);
        confirmDialog(R.id.tvConfirm);
        // Each picker is confirmed at its default; the height default is what gives the 160
        // checked below.
        for (int field : new int[]{R.id.vHeight, R.id.vEducation, R.id.tvMarriage, R.id.tvIndustry, R.id.tvIncome}) {
            click(child, field);
            confirmDialog(R.id.tvConfirm);
        }
        editText(child, R.id.tvJob, "教师");
        click(child, R.id.tvHouseholdRegister);
        // The address pickers confirm with btnSubmit, not tvConfirm.
        confirmDialog(R.id.btnSubmit);
        click(child, R.id.tvLiveAddress);
        confirmDialog(R.id.btnSubmit);
        ((EditText) child.findViewById(R.id.etIntro)).setText("温柔善良");
        click(child, R.id.tvSave);
        settle();
        assertTrue(child.isFinishing());

        JsonObject saved = home().getAsJsonObject("childInfoResp");
        assertNotNull(saved);
        // 2 is the value saved for tvGirl.
        assertEquals(2, saved.get("sex").getAsInt());
        assertEquals(160, saved.get("height").getAsInt());
        assertEquals("教师", saved.get("jobTitle").getAsString());
        assertEquals("温柔善良", saved.get("likeDesc").getAsString());
        String[] shown = {((TextView) child.findViewById(R.id.tvEducation)).getText().toString(),
                ((TextView) child.findViewById(R.id.tvHouseholdRegister)).getText().toString()};
        JsonObject address = saved.getAsJsonObject("householdRegistration");
        // The household register is shown as province, city and district joined by "-".
        assertArrayEquals(shown, new String[]{saved.get("education").getAsString(), address.get("province").getAsString()
                + "-" + address.get("city").getAsString() + "-" + address.get("district").getAsString()});
    }

    @Test
    public void incompleteChildInfoIsNotSaved() throws Exception {
        me = signInDone("13900001006");
        EditInfoActivity info = editInfoFromMine();
        click(info, R.id.vBgAddChild);
        EditChildActivity child = open(EditChildActivity.class, shadowOf(info).getNextStartedActivity());
        click(child, R.id.tvBoy);
        // Only the sex is set, so saving is refused: the editor stays open and the server keeps no
        // child info.
        click(child, R.id.tvSave);
        settle();
        assertFalse(child.isFinishing());
        assertTrue(home().get("childInfoResp").isJsonNull());
    }

    @Test
    public void childEditsLeftWithoutSavingAreDropped() throws Exception {
        me = signInDone("13900001007");
        // Child info is set on the server first, so the reopened editor shows it.
        call("user/update", me.authorion, Map.of("childInfo", Map.of("sex", 2, "height", 160, "likeDesc", "温柔善良")));
        EditInfoActivity info = editInfoFromMine();
        click(info, R.id.tvEditChild);
        ActivityController<EditChildActivity> edit = Robolectric.buildActivity(EditChildActivity.class,
                shadowOf(info).getNextStartedActivity()).setup();
        click(edit.get(), R.id.tvBoy);
        ((EditText) edit.get().findViewById(R.id.etIntro)).setText("开朗");
        // Leaves by back and runs the lifecycle to destroy, without saving the boy choice or the
        // new intro.
        edit.get().getOnBackPressedDispatcher().onBackPressed();
        edit.pause().stop().destroy();

        click(info, R.id.tvEditChild);
        EditChildActivity again = open(EditChildActivity.class, shadowOf(info).getNextStartedActivity());
        // The reopened editor shows the server's values, not the dropped edits.
        assertTrue(again.findViewById(R.id.tvGirl).isSelected());
        assertEquals("温柔善良", ((EditText) again.findViewById(R.id.etIntro)).getText().toString());
    }
}
