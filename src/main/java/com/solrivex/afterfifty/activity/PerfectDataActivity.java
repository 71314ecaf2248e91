/*
 * Runs a chat-style profile setup screen in which the user gives sex, avatar, birth date and
 * nickname, then picks interest labels. After the server config loads, checkStepIndex restores
 * earlier answers from the cached user's updateIndex. checkList then rebuilds the RecyclerView
 * rows from the item* models and hasShow* flags, and checkDialog opens the first step still
 * pending. Each step handler sets its model, calls checkList and checkDialog, and then posts the
 * collected fields with the step's updateIndex through saveSelfInfo. An avatar goes from camera or
 * gallery to the crop screen, is uploaded to OSS, and its URL is saved. A save made once labels
 * are set opens MainActivity after three seconds.
 */
package com.solrivex.afterfifty.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.bratetix.alioss.OssCache;
import com.bratetix.alioss.UpLoadFileOssData_lib;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.activity.img.ImageCropActivity;
import com.solrivex.afterfifty.api.CommonConfigApi;
import com.solrivex.afterfifty.api.UserHomeApi;
import com.solrivex.afterfifty.api.UserUpdateApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.FileUpLoadHelper;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.model.InterestLabelModel;
import com.solrivex.afterfifty.common.model.PerfectDataModel;
import com.solrivex.afterfifty.common.util.LocationUtils;
import com.solrivex.afterfifty.databinding.ActivityPerfectDataBinding;
import com.solrivex.afterfifty.dialog.DateDialog;
import com.solrivex.afterfifty.dialog.LargePicViewDialog;
import com.solrivex.afterfifty.dialog.NickDialog;
import com.solrivex.base.common.UrlHelper;
import com.solrivex.base.config.DIR;
import com.solrivex.base.util.MediaPlayerUtil;
import com.solrivex.base.util.SysUtil;
import com.solrivex.glide.util.GlideUtils;
import com.solrivex.network.easyhttp.model.HttpData;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PerfectDataActivity extends BaseBindingActivity<ActivityPerfectDataBinding> {
    /**
     * Created on the first upload and reused for later ones.
     */
    private FileUpLoadHelper fileUpLoadHelper;
    private String picsParams;
    private NickDialog nickDialog;//昵称
    /**
     * Loaded lazily in upLoadPic; its host domain is the prefix of the uploaded avatar URL.
     */
    private OssCache mOssCache;
    /**
     * Object name of the most recent upload, in the form userId_millis plus extension.
     */
    private String ossPicName;
    /**
     * Kept so that finish can cancel a date dialog that is still open.
     */
    private DateDialog dateDialog;//出生年月

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_perfect_data;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewBinding.ivMusic.setOnClickListener(this);
        // Builds the adapter and a first list before any config arrives; with every flag still
        // false, that list holds only the intro rows and the sex picker.
        initList();
        // The restored steps and the first dialog wait for this request, so nothing beyond the
        // intro rows appears until config has loaded.
        getConfigInfo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivMusic) {
            playMusic();
        }
    }

    private void getConfigInfo() {
        EasyHttp.get(this)
                .api(new CommonConfigApi(LocationUtils.getLocationList()))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<CommonConfigApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<CommonConfigApi.Bean> result) {
                        // Config is cached before the rows are rebuilt, because the label row
                        // reads interest labels from this cache when it is bound.
                        ConfigCache.getInstance().saveCache(result.getData());
                        // The order matters: restore state first, then rebuild rows from that
                        // state, then open the next pending dialog.
                        checkStepIndex();
                        checkList();
                        checkDialog();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure no steps are restored and no dialog opens, so the screen
                        // stays on the intro rows.
                        ToastUtils.showShort("获取配置信息失败");
                    }
                });
    }

    /**
     * 检查并显示对应的选项参数
     */
    private void checkStepIndex() {
        // Reads the step index that the server stored on the cached user.
        UserCache cache = UserCache.getInstance().getCache();
        updateIndex = cache.updateIndex;
        // 从上次完成的步骤开始，依次恢复之前所有步骤的数据
        switch (updateIndex) {
            default:
                break;
            case OK_HAS_NEEDS:
                itemMore = new PerfectDataModel("有", true);
                hasShowMoreDialog = true;
            case OK_NICK:
                itemNick = new PerfectDataModel(cache.nickname, true);
                hasShowNickDialog = true;
            case OK_BIRTH:
                itemBirth = new PerfectDataModel(cache.birthday, true);
                hasShowBirthDialog = true;
            case OK_AVATAR:
                // Takes both the small and the big avatar so that tapping the bubble can show the
                // larger image.
                itemAvatar = new PerfectDataModel(null, cache.getAvatar(), cache.getAvatarBig(), true);
                hasShowAvatarDialog = true;
            case OK_SEX:
                itemSex = new PerfectDataModel(cache.getSex(), true);
                // Copies the numeric sex code, because saveSelfInfo sends itemSex.sex and not the
                // display text.
                itemSex.sex = cache.sex;
                genderSelectOk = true;
                break;
        }
    }

    /**
     * Also read by LabelAdapter, which updates the needs row in this adapter.
     */
    private MyAdapter mAdapter;

    private void initList() {
        mList = new ArrayList<>();
        mAdapter = new MyAdapter(mList);
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvList.setAdapter(mAdapter);
        checkList();
    }

    /**
     * Rebuilds the whole conversation from scratch on every call, so it can be called again after
     * any state change. Example: after sex is chosen, the list is the three intro rows, the sex
     * picker, the chosen sex, the avatar prompt and the photo picker, which is seven rows, and the
     * view scrolls to index 6.
     */
    private void checkList() {
        mList.clear();
        String title2 = getString(R.string.activity_perfect_data_2);
        PerfectDataModel title2Model = new PerfectDataModel(title2);

        String title3 = getString(R.string.activity_perfect_data_3);
        PerfectDataModel title3Model = new PerfectDataModel(title3);

        String txt4 = getString(R.string.activity_perfect_data_4);
        PerfectDataModel txt4Model = new PerfectDataModel(txt4);

        String txt5 = getString(R.string.activity_perfect_data_5);
        PerfectDataModel txt5Model = new PerfectDataModel(txt5);

        String txt6 = getString(R.string.activity_perfect_data_6);
        PerfectDataModel txt6Model = new PerfectDataModel(txt6);

        String txt7 = getString(R.string.activity_perfect_data_7);
        PerfectDataModel txt7Model = new PerfectDataModel(txt7);

        String txt8 = getString(R.string.activity_perfect_data_8);
        // Puts the chosen nickname into the prompt, or the fallback string when no nickname has
        // been given yet.
        txt8 = String.format(txt8, itemNick != null ? itemNick.txt : getString(R.string.activity_perfect_data_12));
        PerfectDataModel txt8Model = new PerfectDataModel(txt8);

        String no = getString(R.string.activity_perfect_data_9);
        PerfectDataModel noModel = new PerfectDataModel(no);

        String yes = getString(R.string.activity_perfect_data_10);
        PerfectDataModel yesModel = new PerfectDataModel(yes);

        String title11 = getString(R.string.activity_perfect_data_11);
        PerfectDataModel title11Model = new PerfectDataModel(title11);

        PerfectDataModel sexModel = new PerfectDataModel(MyAdapter.TYPE_SEX);
        PerfectDataModel picModel = new PerfectDataModel(MyAdapter.TYPE_PHOTO);
        PerfectDataModel needsModel = new PerfectDataModel(MyAdapter.TYPE_NEEDS);

        mList.add(title2Model);
        mList.add(title3Model);
        mList.add(txt4Model);
        mList.add(sexModel);

        // Each answered step adds its right-side answer bubble, and each flag adds the prompt for
        // the next step, so a skipped step shows its prompt without an answer.
        if (itemSex != null) {
            mList.add(itemSex);
        }
        if (genderSelectOk) {
            mList.add(txt5Model);
            mList.add(picModel);
        }
        if (itemAvatar != null) {
            mList.add(itemAvatar);
        }
        if (hasShowAvatarDialog) {
            mList.add(txt6Model);
        }
        if (itemBirth != null) {
            mList.add(itemBirth);
        }
        if (hasShowBirthDialog) {
            mList.add(txt7Model);
        }
        if (itemNick != null) {
            mList.add(itemNick);
        }
        // Besides adding rows, this has side effects: once the nickname step has been shown, the
        // more-needs dialog is marked done and the label row is enabled, so checkDialog moves
        // straight to the needs step.
        if (hasShowNickDialog) {
            mList.add(txt8Model);
            mList.add(noModel);
            // Because this is set here, showMoreDialog is skipped by checkDialog whenever
            // checkList has already run after the nickname step.
            hasShowMoreDialog = true;
            showOtherNeeds = true;
        }
        if (showOtherNeeds) {
            mList.add(needsModel);
        }

        if (itemNeeds != null) {
            mList.add(itemNeeds);
        }
        if (hasShowNeedsDialog) {
            mList.add(title11Model);
        }
        mAdapter.notifyDataSetChanged();
        // Keeps the newest prompt or answer in view; on an empty list this would scroll to -1, but
        // the intro rows are always added first.
        viewBinding.rvList.scrollToPosition(mList.size() - 1);
    }

    /**
     * Step values stored as updateIndex on the server; checkStepIndex depends on their ascending
     * order.
     */
    public static final int NOT_START = 0;
    public static final int OK_SEX = 1;
    public static final int OK_AVATAR = 2;
    public static final int OK_BIRTH = 3;
    public static final int OK_NICK = 4;
    public static final int OK_HAS_NEEDS = 5;
    public static final int OK_END = 6;

    /**
     * Sent with each save so that a later launch can resume from the last finished step.
     */
    private int updateIndex = NOT_START;

    /**
     * Opens only the first step whose flag is still false, then returns. Once every step up to the
     * needs step is done, or the needs step is not offered, it marks the profile OK_END and saves.
     */
    private void checkDialog() {
        if (!genderSelectOk) {
            showGenderDialog();
            return;
        }
        if (!hasShowAvatarDialog) {
            showAvatarDialog();
            return;
        }
        if (!hasShowBirthDialog) {
            showBirthDialog();
            return;
        }
        if (!hasShowNickDialog) {
            showNickDialog();
            return;
        }
        if (!hasShowMoreDialog) {
            showMoreDialog();
            return;
        }
        if (!hasShowNeedsDialog) {
            if (showOtherNeeds) {
                showNeedsDialog();
            } else {
                // The needs step is not offered here, so the profile is finished without labels
                // and the save does not open the main screen.
                changeRvConstraint();
                updateIndex = OK_END;
                saveSelfInfo();
            }
        } else {
            // Labels have been confirmed, so this save carries itemNeeds, and its success starts
            // MainActivity.
            changeRvConstraint();
            updateIndex = OK_END;
            saveSelfInfo();
        }
    }

    private void changeRvConstraint() {

    }

    private void showBirthDialog() {
        dateDialog = new DateDialog(this, R.style.TransDialog);
        // The dialog can close only through its own buttons, and the screen behind it stays
        // usable.
        dateDialog.setCancelableOutside(false);//触摸外部不可关闭
        dateDialog.setNotTouchModal(true);//背景可点击
        dateDialog.showCancel(false);//关闭取消按钮
        dateDialog.setListener(new DateDialog.Listener() {
            // Cancelling still moves the flow on and saves OK_BIRTH, but no birthday is recorded
            // because itemBirth stays unset.
            @Override
            public void onCancel() {
                checkList();
                checkDialog();

                // updateIndex is set after checkDialog, so it overrides any OK_END that
                // checkDialog may have set for this save.
                updateIndex = OK_BIRTH;
                saveSelfInfo();
            }

            @Override
            public void onConfirm(long timel, String time) {
                // Stores the formatted date text, which is both shown in the bubble and sent as
                // birthday.
                itemBirth = new PerfectDataModel(time, true);
                checkList();
                checkDialog();
                updateIndex = OK_BIRTH;
                saveSelfInfo();
            }
        });
        dateDialog.show();
        // Set right after show so that it is already true when a listener callback runs
        // checkDialog; otherwise checkDialog would reopen this same dialog.
        hasShowBirthDialog = true;
    }

    private void showNickDialog() {
        nickDialog = new NickDialog(this, R.style.TransDialog);
        nickDialog.setCancelableOutside(false);//触摸外部不可关闭
        nickDialog.setNotTouchModal(true);//背景可点击
        nickDialog.showCancel(false);//关闭取消按钮
        nickDialog.setListener(new NickDialog.Listener() {
            @Override
            public void onCancel() {
                // Cancelling does not skip the nickname; it reloads the user from the server and
                // uses the nickname stored there.
                getSelfInfo();
            }

            @Override
            public void onConfirm(String txt) {
                super.onConfirm(txt);
                // The typed text becomes both the bubble text and the nickname that saveSelfInfo
                // sends.
                itemNick = new PerfectDataModel(txt, true);
                checkList();
                checkDialog();

                updateIndex = OK_NICK;
                saveSelfInfo();
            }
        });
        nickDialog.show();
        // Same reason as for the birth dialog: the flag must be set before any callback runs
        // checkDialog.
        hasShowNickDialog = true;
    }

    private void getSelfInfo() {
        EasyHttp.get(this)
                .api(new UserHomeApi(UserCache.getInstance().getCache().id))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<User>>(this) {
                    @Override
                    public void onSucceed(HttpData<User> result) {
                        // The cache is replaced first so that the nickname below is read from the
                        // fresh server data.
                        UserCache.getInstance().saveCache(result.getData());
                        //刷新当前昵称
                        itemNick = new PerfectDataModel(UserCache.getInstance().getCache().nickname, true);
                        checkList();
                        checkDialog();
                        updateIndex = OK_NICK;
                        saveSelfInfo();

                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the flow does not move past the nickname step.
                        super.onFail(e);
                    }
                });
    }

    /**
     * Sends only the fields that have been answered so far, plus the current step. The avatar is
     * sent only when it was uploaded in this session, because it comes from ossAvatarPath and not
     * from itemAvatar, so an avatar restored from cache is not sent again.
     */
    private void saveSelfInfo() {
        Map<String, Object> map = new HashMap<>();
        if (itemSex != null) {
            map.put("sex", itemSex.sex);
        }
        if (!StringUtils.isEmpty(ossAvatarPath)) {
            map.put("avatar", ossAvatarPath);
        }
        if (itemBirth != null) {
            map.put("birthday", itemBirth.txt);
        }
        if (itemNick != null) {
            map.put("nickname", itemNick.txt);
        }
        if (itemNeeds != null) {
            // The list of selected label codes that LabelAdapter fills.
            map.put("labels", itemNeeds.labels);
        }
        map.put("updateIndex", updateIndex);
        EasyHttp.post(this)
                .api(new UserUpdateApi())
                .json(map)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<UserUpdateApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserUpdateApi.Bean> result) {
                        // Only a save that carries labels leaves this screen; earlier saves just
                        // store progress. No failure handler is set here, so a failed save leaves
                        // the user on this screen.
                        if (itemNeeds != null) {
                            //资料完善后延迟进入主页
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    startActivity(new Intent(PerfectDataActivity.this, MainActivity.class));
                                    PerfectDataActivity.this.finish();
                                    overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
                                }
                            }, 3000);
                        }
                    }
                });
    }

    /**
     * Set when sex is chosen or restored; once it is true, the sex buttons ignore further taps.
     */
    private boolean genderSelectOk = false;

    private void showGenderDialog() {
    }

    /**
     * Set as soon as a photo source is tapped, before permission is granted or an upload finishes,
     * so the prompts after the avatar step appear at once.
     */
    private boolean hasShowAvatarDialog = false;
    private boolean hasShowBirthDialog = false;
    private boolean hasShowNickDialog = false;

    private void showAvatarDialog() {
    }

    /**
     * Set when labels are confirmed; checkDialog treats this as the last step.
     */
    private boolean hasShowNeedsDialog = false;
    /**
     * Turned on by checkList once the nickname step is shown; it controls whether the label row is
     * offered at all.
     */
    private boolean showOtherNeeds = false;

    private void showNeedsDialog() {
    }

    /**
     * Marked done by checkList after the nickname step, and set by checkStepIndex when restoring
     * OK_HAS_NEEDS.
     */
    private boolean hasShowMoreDialog = false;

    private void showMoreDialog() {
    }

    /**
     * Path of the image waiting to be cropped: either the camera's output file or the real path of
     * the picked gallery image.
     */
    private String mTakePhoto;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is ignored. Request codes chain as follows: 3 (camera) and 2
        // (gallery) go to the crop screen, and 4 (crop) goes to the upload.
        if (resultCode == Activity.RESULT_OK) {
            // The camera wrote to the file chosen in takeCamera, so no intent data is read here.
            if (requestCode == 3) {//拍照需要裁剪
                cropImage(mTakePhoto);
                return;
            } else if (requestCode == 2) {
                // The gallery returns a content Uri, which is turned into a file path for the crop
                // screen.
                mTakePhoto = SysUtil.getRealpathFromUri(this, data.getData());
                cropImage(mTakePhoto);
                return;
            } else if (requestCode == 4) {
                // The crop screen returns its output file path under the same "picpath" key that
                // cropImage sends.
                String url = data.getStringExtra("picpath");
                String endName = getEndName(url);
                upLoadPic(url, endName);
                return;
            }
        }
    }

    /**
     * Uploads the cropped avatar and, on success, records it as the avatar step. An empty path
     * does nothing, so the flow stays where it is. Example: user id 42, current millis 1000 and
     * extension ".jpg" give the object name "42_1000.jpg".
     */
    private void upLoadPic(String url, String endName) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper();
        }
        if (mOssCache == null)
            mOssCache = OssCache.getCache(getApplication());
        String picPath = url;
        if (!StringUtils.isEmpty(picPath)) {
            ossPicName = UserCache.getInstance().getCache().id + "_" +
                    TimeUtils.getNowMills()
                    + endName;
            fileUpLoadHelper.upLoadFileOss(PerfectDataActivity.this, picPath, null, mOssCache, ossPicName,
                    getResources().getString(R.string.up_files_ing), new FileUpLoadHelper.CallBack() {
                        @Override
                        public void onSuccess(UpLoadFileOssData_lib data) {
                            super.onSuccess(data);
                            // The public URL is the bucket domain, a slash, the upload folder and
                            // the server's temp name; this is the value sent as avatar.
                            ossAvatarPath = mOssCache.oss_host_domain + "/"
                                    + OssCache.upload_file_aliyun_filedir + data.tempname;
                            LogUtils.d("alioss..." + ossAvatarPath);
                            itemAvatar = new PerfectDataModel(null, ossAvatarPath, true);
                            // The progress indicator is closed before the rows are rebuilt and the
                            // next dialog opens.
                            dismissProgress();

                            checkList();
                            checkDialog();

                            updateIndex = OK_AVATAR;
                            saveSelfInfo();
                        }
                    });
        }
    }

    /**
     * Set only after a successful upload; saveSelfInfo sends it whenever it is non-empty.
     */
    private String ossAvatarPath;

    private void cropImage(String url) {
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("picpath", url);
        // Passes 0 as the crop type and waits for request code 4.
        intent.putExtra("type", 0);
        startActivityForResult(intent, 4);
    }

    /**
     * Returns the text after the last dot, with a leading dot. Example: "a.b.png" gives ".png". A
     * name with no dot gives a dot plus the whole name, so "photo" gives ".photo". An empty name
     * shows a toast and returns "".
     */
    public String getEndName(String name) {
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("文件名为空");
            return "";
        }
        String[] split = name.split("\\.");//切割有 . 的字符串
        if (split.length > 1) {
            return "." + split[split.length - 1];
        }
        return "." + split[0];
    }

    /**
     * Rows of the chat list; checkList clears and refills it on each rebuild.
     */
    private ArrayList<PerfectDataModel> mList;

    /**
     * Shows each PerfectDataModel as a chat row. Types 1 to 3 are input widgets for sex, photo
     * source and labels; every other type is a text or image bubble.
     */
    private class MyAdapter extends BaseQuickAdapter<PerfectDataModel, BaseViewHolder> {
        public static final int TYPE_SEX = 1;
        public static final int TYPE_PHOTO = 2;
        public static final int TYPE_NEEDS = 3;

        public MyAdapter(List<PerfectDataModel> data) {
            super(R.layout.item_perfect_data_list, data);
        }

        @Override
        protected int getDefItemViewType(int position) {
            // The view type is read from the model itself, so picker rows are set up by the
            // type-only constructor.
            return getData().get(position).type;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_SEX:
                    final View sexRootView = LayoutInflater.from(getContext()).inflate(R.layout.item_perfect_data_sex_list, parent, false);
                    return new BaseViewHolder(sexRootView);
                case TYPE_PHOTO:
                    final View picRootView = LayoutInflater.from(getContext()).inflate(R.layout.item_perfect_data_pic_list, parent, false);
                    return new BaseViewHolder(picRootView);
                case TYPE_NEEDS:
                    final View needsRootView = LayoutInflater.from(getContext()).inflate(R.layout.item_perfect_data_needs_list, parent, false);
                    return new BaseViewHolder(needsRootView);
                default:
                    break;
            }
            // Any other type falls back to the default bubble layout given to the constructor.
            return super.onCreateViewHolder(parent, viewType);
        }

        /**
         * Label models built once and kept across rebinds, so selections survive when the needs
         * row is rebound.
         */
        ArrayList mLabelList;

        @Override
        protected void convert(BaseViewHolder holder, PerfectDataModel model) {
            int viewType = model.type;
            switch (viewType) {
                case TYPE_SEX://男、女
                    TextView tvBoy = holder.findView(R.id.tvBoy);
                    TextView tvGirl = holder.findView(R.id.tvGirl);
                    tvBoy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Ignores a second tap once a sex is chosen, so the answer cannot be
                            // replaced.
                            if (itemSex != null && genderSelectOk) {
                                return;
                            }
                            genderSelectOk = true;
                            itemSex = new PerfectDataModel(getString(R.string.gender_male), true);
                            // The server code for sex: 1 here and 2 for the other button; the text
                            // is used only for display.
                            itemSex.sex = 1;
                            checkList();
                            checkDialog();
                            updateIndex = OK_SEX;
                            saveSelfInfo();
                        }
                    });
                    tvGirl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (itemSex != null && genderSelectOk) {
                                return;
                            }
                            genderSelectOk = true;
                            itemSex = new PerfectDataModel(getString(R.string.gender_female), true);
                            itemSex.sex = 2;
                            checkList();
                            checkDialog();
                            updateIndex = OK_SEX;
                            saveSelfInfo();
                        }
                    });
                    break;
                case TYPE_PHOTO:
                    TextView tvCamera = holder.findView(R.id.tvCamera);
                    TextView tvDcim = holder.findView(R.id.tvDcim);
                    tvCamera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Blocks new picks once an avatar exists; before an upload finishes,
                            // itemAvatar is still null, so the buttons can still be tapped.
                            if (itemAvatar != null && hasShowAvatarDialog) {
                                return;
                            }
                            hasShowAvatarDialog = true;
                            requestPermission();
                        }
                    });
                    tvDcim.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (itemAvatar != null && hasShowAvatarDialog) {
                                return;
                            }
                            hasShowAvatarDialog = true;
                            requestDcimPermission();
                        }
                    });
                    break;
                case TYPE_NEEDS://兴趣标签选择
                    RecyclerView rvLabel = holder.findView(R.id.rvLabel);
                    TextView tvOk = holder.findView(R.id.tvOk);
                    if (mLabelList == null)
                        mLabelList = getLabels();
                    // Passes this row's position so that the label list can update hasSelectLabel
                    // on this row and rebind it.
                    LabelAdapter labelAdapter = new LabelAdapter(mLabelList, getItemPosition(model));
                    rvLabel.setLayoutManager(new LinearLayoutManager(PerfectDataActivity.this));
                    rvLabel.setAdapter(labelAdapter);
                    // Ok stays disabled until at least one label is selected, as reported by
                    // LabelAdapter.
                    tvOk.setEnabled(model.hasSelectLabel);
                    tvOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hasShowNeedsDialog = true;
                            // Uses the comma-joined names and the shared code list built by
                            // LabelAdapter; checkDialog then finishes the flow and saves.
                            itemNeeds = new PerfectDataModel(resultTxt, true);
                            itemNeeds.labels = list;
                            checkList();
                            checkDialog();
                        }
                    });

                    break;
                case 0:
                default:
                    TextView tvLeft = holder.findView(R.id.tvLeft);
                    TextView tvRight = holder.findView(R.id.tvRight);
                    ImageView ivImg = holder.findView(R.id.ivImg);
                    // The user's own answers show on the right as text and/or image; prompts show
                    // on the left as text only.
                    if (model.isSelf) {//自己的卡片
                        tvLeft.setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(model.txt)) {
                            tvRight.setVisibility(View.VISIBLE);
                            tvRight.setText(model.txt);
                        } else {
                            tvRight.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isEmpty(model.img)) {
                            ivImg.setVisibility(View.VISIBLE);
                            // A web URL is loaded from the network, and anything else is loaded as
                            // a local file path.
                            if (UrlHelper.isURL(model.img)) {
                                GlideUtils.loadImg(getContext(), model.img, ivImg);
                            } else {
                                GlideUtils.loadFile(getContext(), model.img, ivImg);

                            }
                            ivImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //大图显示
                                    checkAvatarBig(StringUtils.isEmpty(model.imgBig) ? model.img : model.imgBig);
                                }
                            });
                        } else {
                            ivImg.setVisibility(View.GONE);
                        }
                    } else {//其他卡片
                        tvLeft.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.GONE);
                        ivImg.setVisibility(View.GONE);
                        tvLeft.setText(model.txt);
                    }
                    break;
            }
        }
    }

    /**
     * Renders the interest labels as toggles. Each tap rebuilds the selected codes and display
     * text from scratch and pushes the result to the parent row.
     */
    private class LabelAdapter extends BaseQuickAdapter<InterestLabelModel, BaseViewHolder> {
        /**
         * Position of the needs row in mAdapter, captured when that row was bound.
         */
        private int mParentIndex;

        public LabelAdapter(List<InterestLabelModel> data,int parentIndex) {
            super(R.layout.item_perfect_data_label_list, data);
            mParentIndex=parentIndex;
        }

        @Override
        protected void convert(BaseViewHolder holder, InterestLabelModel model) {
            TextView tvLabel = holder.findView(R.id.tvLabel);
            View vLine = holder.findView(R.id.vLine);
            tvLabel.setText(model.name);
            tvLabel.setSelected(model.selected);
            // Hides the divider under the last label only.
            vLine.setVisibility(getItemPosition(model) == getData().size() - 1 ? View.GONE : View.VISIBLE);
            tvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the model in place; the models are shared through mLabelList, so the
                    // change outlasts this adapter.
                    model.selected = !model.selected;
                    list.clear();
                    resultTxt = "";
                    // The selected codes and names are rebuilt in list order each time, so the
                    // order of taps does not change the result.
                    for (InterestLabelModel model : getData()) {
                        if (model.selected) {
                            list.add(model.code);
                            checkResultTxt(model.name);
                        }
                    }
                    notifyDataSetChanged();
                    // The parent row's Ok button is enabled only when at least one code is
                    // selected; rebinding that row makes a new LabelAdapter over the same models.
                    mAdapter.getData().get(mParentIndex).hasSelectLabel=list.size()>0;
                    mAdapter.notifyItemChanged(mParentIndex);
                }
            });
        }

        /**
         * Appends a non-empty name to resultTxt with a comma. Example: selecting "A" then "B"
         * gives "A,B".
         */
        private void checkResultTxt(String name) {
            if (StringUtils.isEmpty(name)) {
                return;
            }
            if (StringUtils.isEmpty(resultTxt)) {
                resultTxt = name;
            } else {
                resultTxt = resultTxt + "," + name;
            }
        }
    }

    /**
     * Comma-joined names of the selected labels, shown as the user's answer bubble.
     */
    private String resultTxt;
    private ArrayList<String> list = new ArrayList<>();//已选标签的code


    /**
     * Toggles playback with the music button, whose selected state means playing. A tap while
     * playing pauses; a tap while paused resumes; otherwise playback starts from the beginning.
     */
    private void playMusic() {
        //正在播放则暂停
        if (mediaPlayerUtil == null) {
            mediaPlayerUtil = MediaPlayerUtil.getInstance();
            // The listener keeps ivMusic's selected state and isPausing in step with the player,
            // and playMusic relies on both.
            mediaPlayerUtil.setListener(new MediaPlayerUtil.Listener() {
                @Override
                public void onStart() {
                    LogUtils.d("MediaPlayer onStart");
                    isPausing = false;
                    viewBinding.ivMusic.setSelected(true);
                }

                @Override
                public void onPause() {
                    super.onPause();
                    LogUtils.d("MediaPlayer onPause");
                    isPausing = true;
                    viewBinding.ivMusic.setSelected(false);
                }

                @Override
                public void onException() {
                    LogUtils.d("MediaPlayer onException");
                    isPausing = false;
                    viewBinding.ivMusic.setSelected(false);
                }

                @Override
                public void onFinish() {//播放完成
                    LogUtils.d("MediaPlayer onFinish");
                    isPausing = false;
                    viewBinding.ivMusic.setSelected(false);
                }
            });
        }
        try {
            if (viewBinding.ivMusic.isSelected()) {
                mediaPlayerUtil.pause();
            } else {
                if (isPausing) {
                    mediaPlayerUtil.start();
                } else {
                    mediaPlayerUtil.play("http://downsc.chinaz.net/files/download/sound1/201206/1638.mp3");
                }
            }
        } catch (Exception exception) {
            // Playback errors are only logged; the button state is left to the listener.
            LogUtils.e("MediaPlayer " + exception.toString());
        }
    }

    private MediaPlayerUtil mediaPlayerUtil;

    @Override
    protected void onStop() {
        // Stops playback when the screen is hidden.
        if (mediaPlayerUtil != null)
            mediaPlayerUtil.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener so that later player callbacks do not touch this screen's views.
        if (mediaPlayerUtil != null)
            mediaPlayerUtil.setListener(null);
        super.onDestroy();
    }

    /**
     * Shows the image full size; an empty path does nothing.
     */
    private void checkAvatarBig(String mAvatar) {
        if (StringUtils.isEmpty(mAvatar)) {
            return;
        }
        LargePicViewDialog largePicViewDialog = new LargePicViewDialog(this, mAvatar);
        largePicViewDialog.show();
    }

    /**
     * Answer bubbles for each step; null means not yet answered. checkList shows them and
     * saveSelfInfo sends them.
     */
    PerfectDataModel itemSex;
    PerfectDataModel itemAvatar;
    PerfectDataModel itemBirth;
    PerfectDataModel itemNick;
    PerfectDataModel itemMore;
    PerfectDataModel itemNeeds;
    /**
     * Lets playMusic tell a resume apart from a fresh start.
     */
    private boolean isPausing = false;//是否暂停状态

    /**
     * Turns the config's code-to-name map into label models. LinkedHashMap keeps insertion order,
     * so values and keys line up by index. A null or empty map gives an empty list.
     */
    private ArrayList<InterestLabelModel> getLabels() {
        ArrayList<InterestLabelModel> list = new ArrayList<>();
        LinkedHashMap<String, String> interestLabels = ConfigCache.getInstance().getCache().interestLabels;
        if (interestLabels != null) {
            ArrayList<String> names = new ArrayList<>(interestLabels.values());
            ArrayList<String> codes = new ArrayList<>(interestLabels.keySet());
            if (interestLabels.size() > 0) {
                for (int i = 0; i < names.size(); i++) {
                    InterestLabelModel model = new InterestLabelModel();
                    model.name = names.get(i);
                    model.code = codes.get(i);
                    list.add(model);
                }
            }
        }
        return list;
    }

    private RxPermissions rxPermissions;

    private void requestPermission() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // RxPermissions emits a single true only when every requested permission is granted; on
        // denial nothing happens and the step stays open.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull Boolean aBoolean) {
                        if (aBoolean) {
                            takeCamera();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Names the photo file by the current millis in the temp folder and keeps the path for
     * onActivityResult under request code 3.
     */
    public void takeCamera() {
        mTakePhoto = DIR.TEMP + TimeUtils.getNowMills() + ".jpg";
        SysUtil.startCamera(this, new File(mTakePhoto), 3);
    }

    private void requestDcimPermission() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String read = Manifest.permission.READ_EXTERNAL_STORAGE;
        // Opens the gallery with request code 2 only when both storage permissions are granted,
        // and shows a toast otherwise.
        rxPermissions.request(write, read).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    SysUtil.choosePhoto(PerfectDataActivity.this, 2);
                } else {
                    ToastUtils.showShort("您未通过读写权限，无法选择本地图片");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void finish() {
        // Cancels a birth dialog that may still be open before the activity closes.
        if (dateDialog != null) {
            dateDialog.cancel();
        }
        super.finish();
    }
}
