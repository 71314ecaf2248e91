/*
 * Shows a user's profile for the id passed in the "userid" extra by loading it from UserHomeApi
 * and binding the returned User to the header, stats, interest tags and child-info views.
 * initViews chooses self or other mode by comparing the id with the cached logged-in user, then
 * calls getData. Every path that may change the profile calls getData again to reload: an edit
 * screen returning RESULT_OK, or a successful friend request. In self mode the loaded User also
 * replaces the UserCache entry. Each loaded user is pushed into the IM user-info cache so chat
 * screens show the same name and avatar.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.api.AddFriendRequestApi;
import com.solrivex.afterfifty.api.UserHomeApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.databinding.ActivityUserHomePageBinding;
import com.solrivex.afterfifty.dialog.LargePicViewDialog;
import com.solrivex.base.util.ListUtil;
import com.solrivex.base.view.MyFlowLayout;
import com.solrivex.glide.util.GlideUtils;
import com.solrivex.im.IMManager;
import com.solrivex.network.easyhttp.model.HttpData;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class UserHomePageActivity extends BaseBindingActivity<ActivityUserHomePageBinding> {

    /**
     * Id of the profile owner; 0 means the extra was absent, and initViews then closes the screen.
     */
    private int mUserId;
    /**
     * True when mUserId equals the cached logged-in user's id; it controls the edit controls, the
     * signature tap and whether a load overwrites UserCache.
     */
    private boolean isSelf;
    private Gson gson = new Gson();
    /**
     * Large avatar URL from the last successful load; it stays null until then, so tapping the
     * avatar before data arrives does nothing.
     */
    private String mAvatar;
    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. The text and child editors return through here, and only
     * RESULT_OK triggers a reload; a cancelled edit leaves the page as it is.
     */
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult()
            , new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        getData();
                    }
                }
            });
    /**
     * Marks users that this activity instance has sent a successful friend request to, keyed by
     * user id; entries are only ever set to true.
     */
    private HashMap<Integer, Boolean> applyOkUsers = new HashMap<>();

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_home_page;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getIntExtra falls back to 0, which is treated as a missing id.
        mUserId = getIntent().getIntExtra("userid", 0);
        if (mUserId == 0) {
            finish();
            return;
        }
        setViewShadow(viewBinding.vBgContri);
        setViewShadow(viewBinding.vBgFriend);
        setViewShadow(viewBinding.vBgCircle);
        // Self mode shows the edit entry and hides chat and the placeholder view; viewing anyone
        // else does the reverse.
        if (mUserId == UserCache.getInstance().getCache().id) {
            isSelf = true;
            viewBinding.tvEdit.setVisibility(View.VISIBLE);
            viewBinding.ivChat.setVisibility(View.GONE);
            viewBinding.vPlaceHolder.setVisibility(View.GONE);
        } else {
            isSelf = false;
            viewBinding.tvEdit.setVisibility(View.GONE);
            viewBinding.ivChat.setVisibility(View.VISIBLE);
            viewBinding.vPlaceHolder.setVisibility(View.VISIBLE);
        }
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.tvEdit.setOnClickListener(this);
        viewBinding.ivAddFriend.setOnClickListener(this);
        viewBinding.ivChat.setOnClickListener(this);
        viewBinding.tvAddInterest.setOnClickListener(this);
        viewBinding.tvEditChild.setOnClickListener(this);
        viewBinding.ivAvatar.setOnClickListener(this);
        viewBinding.llAutograph.setOnClickListener(this);
        viewBinding.vBgContri.setOnClickListener(this);
        // The child card stays hidden until a loaded user carries child info.
        viewBinding.clChildInfo.setVisibility(View.GONE);

        getData();
    }

    @Override
    public void onClick(View v) {
        // Two editors use the request-code path (11 for profile info, 5 for interests) handled in
        // onActivityResult, while the signature and child editors go through resultLauncher.
        switch (v.getId()) {
            case R.id.tvEdit:
                startActivityForResult(new Intent(this, EditInfoActivity.class), 11);
                return;
            case R.id.ivBack:
                // Both toolbar back and system back return RESULT_OK, so the caller always gets a
                // success result when leaving.
                setResult(RESULT_OK);
                finish();
                return;
            case R.id.ivAddFriend:
                addFriend();
                return;
            case R.id.ivChat:
                goChat();
                return;
            case R.id.tvAddInterest:
                startActivityForResult(new Intent(this, EditInterestActivity.class), 5);
                return;
            case R.id.tvEditChild:
                goEditChild();
                return;
            case R.id.ivAvatar:
                checkAvatarBig();
                return;
            case R.id.llAutograph:
                // Only the owner can edit the signature; the cached value is passed as the
                // starting text, and type 1 selects the signature field in the editor.
                if (isSelf)
                    goEditTxtInfo(1, UserCache.getInstance().getCache().autograph);
                return;
            case R.id.vBgContri:
                goRankPage();
                return;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Opens the rank page for this user in WebRankActivity, reusing the contribution card's title
     * text; mUserId is formatted into the URL's query string.
     */
    private void goRankPage() {
        Intent intent = new Intent(this, WebRankActivity.class);
        intent.putExtra("title", viewBinding.tvCintriTitle.getText().toString());
        intent.putExtra("url", String.format("http://m.rankhost.example/index.html#/page_guard_rank?user_id=%d", mUserId));
        startActivity(intent);
    }

    private void checkAvatarBig() {
        if (StringUtils.isEmpty(mAvatar)) return;
        new LargePicViewDialog(this, mAvatar).show();
    }

    private void goEditTxtInfo(int type, String value) {
        Intent intent = new Intent(this, EditTxtInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", value);
        resultLauncher.launch(intent);
    }

    private void goEditChild() {
        resultLauncher.launch(new Intent(this, EditChildActivity.class));
    }

    /**
     * Sends a friend request with an empty remark. On success it records the user in applyOkUsers
     * and reloads, so the add button then follows the server's showAddFriend flag; on failure only
     * a toast is shown.
     */
    private void addFriend() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("remark", "");
        param.put("userId", mUserId);
        EasyHttp.post(this)
                .api(new AddFriendRequestApi())
                .json(param)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        super.onSucceed(result);
                        ToastUtils.showLong(getString(R.string.activity_add_friend_11));
                        applyOkUsers.put(mUserId, true);
                        getData();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.showShort(getString(R.string.activity_add_friend_10));
                    }
                });
    }

    private void goChat() {
        // Opens a private conversation whose target id is the user id as a string, matching the id
        // used for the IM UserInfo in showSelfInfo.
        IMManager.Companion.getInstance().routeToConversationActivity(this, Conversation.ConversationType.PRIVATE, String.valueOf(mUserId));
    }

    /**
     * Single reload entry point shared by initViews, the result callbacks and addFriend; it
     * delegates to getUserInfo.
     */
    private void getData() {
        getUserInfo();
    }

    private void getUserInfo() {
        EasyHttp.get(this)
                .api(new UserHomeApi(mUserId))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<User>>(this) {

                    @Override
                    public void onSucceed(HttpData<User> result) {
                        // Only the owner's own data is cached; otherwise the cached logged-in user
                        // would be replaced by someone else's profile.
                        if (isSelf)
                            UserCache.getInstance().saveCache(result.getData());
                        showSelfInfo(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Passing null makes showSelfInfo skip all binding, so a failed load
                        // leaves the views as the previous load left them.
                        showSelfInfo(null);
                    }
                });
    }

    private void showSelfInfo(User user) {
        if (applyOkUsers.get(mUserId) != null && applyOkUsers.get(mUserId)) {
            // 申请好友成功
        } else {
            // 未申请成功或者从未申请过
        }
        // All binding is inside this check, so a null user changes nothing on screen.
        if (user != null) {
            mAvatar = user.getAvatarBig();
            // The IM layer gets the small avatar, while mAvatar and the background use the big
            // one; the whole User is also passed as JSON alongside.
            UserInfo userInfo = new UserInfo(String.valueOf(user.id), user.nickname, Uri.parse(user.avatar));
            IMManager.Companion.getInstance().refreshIMUserInfoCache(userInfo, gson.toJson(user));
            GlideUtils.loadImg(this, user.getAvatarBig(), viewBinding.ivAvatarBg);
            GlideUtils.loadImg(this, user.getAvatar(), viewBinding.ivAvatar);
            viewBinding.tvName.setText(user.nickname);
            viewBinding.genderAgeView.setData(user.sex, user.age);
            viewBinding.tvId.setText(user.getId());
            viewBinding.tvBirth.setText(user.birthday);
            viewBinding.tvCity.setText(user.location.getLocation());
            viewBinding.tvFriend.setText(user.getFriendsCount());
            viewBinding.tvCircle.setText(user.getGroupCount());
            viewBinding.tvAutograph.setText(user.getAutograph(this));

            viewBinding.lvlHonor.setData(user.honorLv);
            viewBinding.lvCharm.setData(user.charmLv);
            viewBinding.top3Contri.setData(user.contributes);

            showTags(viewBinding.flowInterestTags, user.getLabels(this));
            // Others get INVISIBLE for the two edit links, which keeps their layout space, but
            // GONE for the signature icon.
            if (isSelf) {
                viewBinding.tvAddInterest.setVisibility(View.VISIBLE);
                viewBinding.tvEditChild.setVisibility(View.VISIBLE);
                viewBinding.ivAutograph.setVisibility(View.VISIBLE);
            } else {
                viewBinding.tvAddInterest.setVisibility(View.INVISIBLE);
                viewBinding.tvEditChild.setVisibility(View.INVISIBLE);
                viewBinding.ivAutograph.setVisibility(View.GONE);
            }
            if (user.childInfoResp != null) {
                viewBinding.clChildInfo.setVisibility(View.VISIBLE);
                viewBinding.tvChildSex.setText(user.childInfoResp.getSex());
                viewBinding.tvChildAge.setText(user.childInfoResp.getAge(this, true));
                viewBinding.tvChildHeight.setText(user.childInfoResp.getHeight());
                viewBinding.tvChildMarriage.setText(user.childInfoResp.marriage);
                viewBinding.tvChildEducation.setText(user.childInfoResp.education);

                viewBinding.tvChildAddress1.setText(user.childInfoResp.liveAddress.getProvinceCityArea());
                viewBinding.tvChildAddress2.setText(user.childInfoResp.householdRegistration.getProvinceCityArea());
                viewBinding.tvChildIncome.setText(user.childInfoResp.getAnnualIncome());
                viewBinding.tvChildIndustry.setText(user.childInfoResp.jobIndustry);
                viewBinding.tvChildJob.setText(user.childInfoResp.jobTitle);
                viewBinding.tvChildDesc.setText(user.childInfoResp.likeDesc);
            } else {
                viewBinding.clChildInfo.setVisibility(View.GONE);
            }
            // The add-friend button shows only when the server allows it and the profile is not
            // the viewer's own.
            if (user.showAddFriend && !isSelf)
                viewBinding.ivAddFriend.setVisibility(View.VISIBLE);
            else viewBinding.ivAddFriend.setVisibility(View.GONE);
        }
    }


    /**
     * A null or empty list shows the no-label text instead of the flow; otherwise the tag views
     * are built on the next layout pass.
     */
    private void showTags(MyFlowLayout flow, ArrayList<String> tags) {
        if (ListUtil.isEmptyOrNull(tags)) {
            viewBinding.tvNoLabel.setVisibility(View.VISIBLE);
            viewBinding.flowInterestTags.setVisibility(View.GONE);
            return;
        }
        viewBinding.tvNoLabel.setVisibility(View.GONE);
        viewBinding.flowInterestTags.setVisibility(View.VISIBLE);
        // Tags are added after layout so the flow width is known for each tag's max width
        flow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Clearing first keeps a reload from appending a second copy of the tags.
                flow.removeAllViews();
                for (int i = 0; i < tags.size(); i++) {
                    flow.addView(getTv(flow, tags.get(i)));
                }
                // The listener removes itself after one pass, so each showTags call builds the
                // tags once rather than on every later layout.
                flow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Builds one single-line tag chip whose text color and background are chosen from the tag text
     * by User helpers. Its margins are 0 on the left and 16dp on the top, right and bottom.
     */
    private TextView getTv(MyFlowLayout flow, String txt) {
        TextView textView = new TextView(this);
        textView.setText(txt);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(User.getLabelTxtColor(this, txt));
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(16), SizeUtils.dp2px(16), SizeUtils.dp2px(16));
        textView.setLayoutParams(llp);
        // Caps the chip below the flow width so long tags are ellipsized; for example, a 1000px
        // flow gives a 960px cap. This relies on the flow already being laid out, which showTags
        // ensures.
        textView.setMaxWidth(flow.getWidth() - 40);
        textView.setSingleLine(true);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(2), SizeUtils.dp2px(10), SizeUtils.dp2px(2));
        textView.setBackgroundResource(User.getLabelTxtBg(txt));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return textView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the profile-info (11) and interest (5) editors are handled here, and only a
        // RESULT_OK result reloads.
        if (resultCode == RESULT_OK && (requestCode == 5 || requestCode == 11)) {
            getData();
        }
    }
}
