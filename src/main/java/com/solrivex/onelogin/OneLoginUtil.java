/*
 * Wraps the Geetest OneLogin SDK for one-tap phone-number login. oneloginInit starts the SDK and
 * the number pre-fetch. goLogin shows a loading dialog while the pre-fetch has no valid result,
 * registers two custom views on the auth page (a link to a third-party login activity and a bottom
 * picture) and requests the token with the full-screen theme built by generateUiConfig. The
 * loading dialog is the only instance state; dismissPreLoading hides it and releaseOneloginView
 * detaches the SDK. Sizes are scaled from a reference screen height of 812 pixels.
 */
package com.solrivex.onelogin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.solrivex.onelogin.util.DensityUtils;
import com.solrivex.onelogin.view.LoadingDialog;

/**
 * 一键登录
 */
public class OneLoginUtil {
    /**
     * Log tag for the screen and logo size lines written by generateUiConfig.
     */
    public static final String TAG = "Geetest_OneLogin";
    /**
     * Theme type that generateUiConfig styles in full; goLogin always passes it.
     */
    public static final int ONELOGIN_FULLSCREEN_MODE = 2;
    public static final boolean useCustomLoading = true; // 是否使用自定义Loading

    /**
     * Created lazily with the Activity of the first goLogin call that needs it, and reused after
     * that.
     */
    private Dialog preLoadingDialog;

    /**
     * APP_ID_OL 填入自己的极验一键登录的GEETEST-ID
     */
    public void oneloginInit(Context context, boolean isDebug, String APP_ID_OL) {
        // Initialises with the given app ID and starts the number pre-fetch at once, so that by
        // the time goLogin runs the result may already be valid and no loading dialog is needed.
        OneLoginHelper.with()
                .setLogEnable(isDebug)
                .init(context, APP_ID_OL)
                .register(null, 16_000); // 预取号
    }


    /**
     * 开始一键登录
     * @param clazz  第三方登录页
     * @param resultCode  等待回来的码
     */
    public void goLogin(Activity context, Class<?> clazz,int resultCode, AbstractOneLoginListener oneLoginListener) {
        //预取号结果未返回
        if (!OneLoginHelper.with().isPreGetTokenResultValidate()) {
            // 显示Loading
            showPreLoading(context);
        }
        // Each call rebuilds and re-registers both custom views; resultCode is only forwarded,
        // where it becomes the request code for the third-party activity.
        initThirdLogin(context,clazz,resultCode);
        OneLoginHelper.with().requestToken(generateUiConfig(context, ONELOGIN_FULLSCREEN_MODE),oneLoginListener); // 进入授权页
        OneLoginHelper.with().setWebViewClient(null);
    }


    /**
     * 显示正在加载 loading
     * @param context Activity
     */
    private void showPreLoading(Context context) {
        // Created once; later calls reuse the same dialog, even when goLogin receives a different
        // Activity.
        if (preLoadingDialog == null)
            preLoadingDialog = new LoadingDialog(context);

        // Showing only when not already visible keeps repeated goLogin calls from reshowing it.
        if (!preLoadingDialog.isShowing())
            preLoadingDialog.show();
    }

    /**
     * 停止 loading
     */
    public void dismissPreLoading() {
        // The dialog is still null when every goLogin call so far found a valid pre-fetch result,
        // and this is then a no-op.
        if (null != preLoadingDialog)
            preLoadingDialog.dismiss();
    }

    /**
     * 释放一键登录 监听
     */
    public void releaseOneloginView(){
        // Cancels through the SDK first, then removes its login listener.
        OneLoginHelper.with().cancel();
        OneLoginHelper.with().removeOneLoginListener();
    }

    private void initThirdLogin(Activity activity,Class<?> cls,int resultCode) {
        int realHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Top margin in dip: the number view's offset (0.26 of screen height) plus 167/812 of the
        // height, so the link sits that far below the number; a 1624 px screen gives px2dip of
        // 422.24 plus px2dip of 334.
        int mTopPadding = DensityUtils.px2dip(activity, 0.26f * realHeight) + DensityUtils.px2dip(activity, 167 * realHeight / 812);
        // Height and text size follow the 812 reference: on a 1624 px screen the text view is 104
        // px tall and the text size is px2dip of 36.
        int mMiddleHeight = 52 * realHeight / 812;
        int mTextSize = 18 * realHeight / 812;
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.gt_demo_layout_other_login, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // mTopPadding is in dip, so it is converted back to pixels for the margin.
        layoutParams.setMargins(0, DensityUtils.dip2px(activity, mTopPadding), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.setLayoutParams(layoutParams);
        TextView textView = relativeLayout.findViewById(R.id.tvOtherLogin);
        textView.setHeight(mMiddleHeight);
        textView.setTextSize(DensityUtils.px2dip(activity, mTextSize));

        AuthRegisterViewConfig authRegisterViewConfig = new AuthRegisterViewConfig.Builder()
                .setView(relativeLayout).setRootViewId(0)
                .setCustomInterface(view1 -> {

                    // 跳转到第三方登录页
                    Intent intent = new Intent(activity, cls);
                    // The third-party login page receives the current privacy checkbox state under
                    // the extra key "bool".
                    intent.putExtra("bool",OneLoginHelper.with().isPrivacyChecked());
                    // The new activity starts before the auth page is dismissed and the given
                    // Activity finishes; overridePendingTransition then swaps in the two alpha
                    // animations.
                    activity.startActivityForResult(intent,resultCode);
                    // 告知SDK授权页已经销毁
                    OneLoginHelper.with().dismissAuthActivity();
                    activity.finish();
                    activity.overridePendingTransition(R.anim.activity_in_alpha,R.anim.activity_out_alpha);
                })
                .build();

        OneLoginHelper.with().addOneLoginRegisterViewConfig("third_login_button", authRegisterViewConfig);
        addBottomBg(activity);
    }

    /**
     * 底部背景图
     */

    private void addBottomBg(Activity activity) {
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // The bottom margin scales with screen height at 65 px per 812, giving 130 px on a 1624 px
        // screen.
        int marginBottom = 65 * screenHeight / 812;

        RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_login_bottom_pic, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, marginBottom);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootView.setLayoutParams(params);
        ImageView ivPic = rootView.findViewById(R.id.ivPic);

        ViewGroup.LayoutParams layoutParams = ivPic.getLayoutParams();
        // Picture height is 0.28 of the screen and width keeps a 333:232 ratio; a 1624 px screen
        // gives 454 by 651 px.
        layoutParams.height = (int) (0.28f * screenHeight);
        layoutParams.width = 333 * layoutParams.height / 232;
        ivPic.setLayoutParams(layoutParams);

        // The picture's click handler is empty, so it only displays.
        AuthRegisterViewConfig authRegisterViewConfig = new AuthRegisterViewConfig.Builder()
                .setView(rootView).setRootViewId(0)
                .setCustomInterface(view1 -> {

                })
                .build();
        OneLoginHelper.with().addOneLoginRegisterViewConfig("bottom_pic", authRegisterViewConfig);
    }



    /**
     * 设置授权页面控件样式配置
     *  一键登录页面自定义控件样式，设置显示位置、宽高、文本内容等详细参数
     */
    private OneLoginThemeConfig generateUiConfig(Activity activity, int type) {
        int realWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int realHeight = activity.getResources().getDisplayMetrics().heightPixels;
        Log.i(TAG, "display width:" + realWidth + " height:" + realHeight);

        //运营商栏
        int sloganOffsetY = 0;
        int sloganOffsetLeft = 0;

        // The logo spans the full screen width and its height keeps a 220:375 ratio; a 1080 px
        // wide screen gives 1080 by 633 px before px2dip.
        int logoWidth = DensityUtils.px2dip(activity, realWidth);
        int logoHeight = DensityUtils.px2dip(activity, realWidth * 220 / 375);
        Log.i(TAG, "logo width:" + realWidth + " height:" + realHeight);
        int logoOffsetY = -20;
        // Number text size is 32/812 of screen height, and its offset is 0.26 of the height, the
        // same term initThirdLogin uses for its link.
        int mNumberSize = DensityUtils.px2dip(activity, 32 * realHeight / 812);
        int mNumberColor = 0xFF323232;
        int mNumberOffsetY = DensityUtils.px2dip(activity, 0.26f * realHeight);
        int mNumberOffsetLeft = 0;

        // Offsets chain downward: the slogan sits 50/812 of screen height below the number, and
        // the login button sits 45/812 below the slogan.
        int trademarkOffsetY = mNumberOffsetY + DensityUtils.px2dip(activity, 50 * realHeight / 812);
        int trademarkSize = DensityUtils.px2dip(activity, 12 * realHeight / 812);
        int trademarkColor = 0xFF909090;

        //登录按钮
        int mLogBtnTextSize = DensityUtils.px2dip(activity, 18 * realHeight / 812);
        int mLogBtnTextColor = Color.WHITE;
        int mLogBtnWidth = 292;
        int mLogBtnHeight = DensityUtils.px2dip(activity, 52 * realHeight / 812);
        int mLogBtnOffsetY = trademarkOffsetY + DensityUtils.px2dip(activity, 45 * realHeight / 812);
        int mLogBtnOffsetLeft = 0;

        //隐私栏
        int privacyWidth = 300;
        int privacyHeight = 0;
        int privacyOffsetY = DensityUtils.px2dip(activity, 12 * realHeight / 812);
        int privacyTextSize = DensityUtils.px2dip(activity, 14 * realHeight / 812);
        int privacyOffsetLeft = 0;
        int privacyItemGap = 2;

        OneLoginThemeConfig.Builder themeBuilder;
        // Only ONELOGIN_FULLSCREEN_MODE gets the full styling; any other type sets just a loading
        // icon and a return image.
        switch (type) {

            case ONELOGIN_FULLSCREEN_MODE:
                themeBuilder = new OneLoginThemeConfig.Builder()
                        .setStatusBar(0xFFFB5C56, Color.TRANSPARENT, true)
                        //授权页返回按钮
                        .setAuthNavReturnImgView("gt_one_login_ic_chevron_left_black", 40, 40, true, 8)
                        //授权页标题
                        .setAuthNavTextView("一键登录", Color.WHITE, 17, false, "服务条款",
                                Color.BLACK, 17)
                        //授权页logo
                        .setLogoImgView("icon_login_top", logoWidth, logoHeight, false, logoOffsetY, 0, 0)
                        //号码栏参数
                        .setNumberView(mNumberColor, mNumberSize, mNumberOffsetY, mNumberOffsetLeft, 0)
                        //运营商标识
                        .setSloganView(trademarkColor, trademarkSize, trademarkOffsetY, sloganOffsetLeft, sloganOffsetY)
                        //登录按钮
                        .setLogBtnLayout("selector_one_login_btn", "selector_one_login_btn_unchecked",
                                mLogBtnWidth, mLogBtnHeight, mLogBtnOffsetY, mLogBtnOffsetLeft, 0)
                        .setLogBtnTextView("一键开启精彩人生", mLogBtnTextColor, mLogBtnTextSize)
                        .setLogBtnLoadingView("", 20, 20, 12)
                        //切换账号按钮
                        .setSwitchView("切换账号", 0xFF3973FF, 14, true, 250, 0, 0)
                        //授权页隐私
                        .setPrivacyLayout(privacyWidth, privacyHeight, privacyOffsetY,
                                privacyOffsetLeft, false)
                        //授权页隐私按钮
                        .setPrivacyCheckBox("ic_clause_unchecked", "ic_clause_checked",
                                false, 22, 22, privacyItemGap)
                        //授权页隐私条款
                        .setPrivacyClauseView(Color.parseColor("#323232"),
                                Color.parseColor("#3D8CFF"), privacyTextSize)
                        .setPrivacyClauseViewTypeface(Typeface.defaultFromStyle(Typeface.BOLD),
                                Typeface.defaultFromStyle(Typeface.NORMAL))
                        .setPrivacyClauseTextStrings("同意", "用户服务协议", "http://resources.app-server.example/yong_hu_xie_yi.html", "","和", "隐私政策","http://resources.app-server.example/yin_si_zheng_ce.html", "", "和", "", "", "")
                        .setPrivacyAddFrenchQuotes(true);
                break;
            default:
                themeBuilder = new OneLoginThemeConfig.Builder()
                        // 登录按钮的loading图案
                        .setLogBtnLoadingView("loading_icon", 20, 20, 12)
                        // 注意：为保证图片比例，请务必保持原图比例传值
                        .setAuthNavReturnImgView("gt_one_login_ic_chevron_left_black", 40, 40,
                                false, 8);
                break;
        }
        return themeBuilder.build();
    }

    /**
     * Returns the platform navigation_bar_height dimension in pixels, or 0 when that resource is
     * absent or checkHasNavigationBar finds no bar.
     */
    public int getNavigationBarHeight(Activity context) {
        int navigationBarHeight = 0;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0 && checkHasNavigationBar(context)) {
            navigationBarHeight = rs.getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }

    /**
     * Compares the full display size from getRealMetrics with the app's usable size from
     * getMetrics, and any shortfall in width or height counts as a bar: 1080x2340 real against
     * 1080x2214 usable differs by 126 and returns true.
     */
    public boolean checkHasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }
}
