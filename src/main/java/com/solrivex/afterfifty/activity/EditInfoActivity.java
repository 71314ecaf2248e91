/*
 * Shows and edits the signed-in user's profile: avatar, nickname, birthday, signature, interest
 * labels and child details. Every refresh goes through getData, which fetches the profile for the
 * cached user id, writes it back into UserCache and redraws the views. Edits arrive as activity
 * results from other screens or from dialogs. Birthday, avatar, labels and child data are held in
 * fields that saveSelfInfo posts as a partial update, and a successful save fetches the profile
 * again. An avatar change runs from a camera or gallery result, through cropping (request code 4),
 * to an OSS upload whose URL is then saved.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.bratetix.alioss.OssCache;
import com.bratetix.alioss.UpLoadFileOssData_lib;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.activity.img.ImageCropActivity;
import com.solrivex.afterfifty.api.UserHomeApi;
import com.solrivex.afterfifty.api.UserUpdateApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.FileUpLoadHelper;
import com.solrivex.afterfifty.common.bean.ChildInfo;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.model.InterestLabelModel;
import com.solrivex.afterfifty.databinding.ActivityEditInfoBinding;
import com.solrivex.afterfifty.dialog.DateDialog;
import com.solrivex.afterfifty.dialog.PhotoTypeDialog;
import com.solrivex.base.util.ListUtil;
import com.solrivex.base.util.SysUtil;
import com.solrivex.base.view.MyFlowLayout;
import com.solrivex.glide.util.GlideUtils;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EditInfoActivity extends BaseBindingActivity<ActivityEditInfoBinding> {
    /**
     * Label codes returned by EditInterestActivity under r_data; once non-null they are sent as
     * labels by every later saveSelfInfo call.
     */
    public ArrayList<String> mLabels;
    /**
     * Label names returned under r_data1, replaced on each interest result.
     */
    private ArrayList<String> mTags = new ArrayList<>();
    /**
     * Child details returned by EditChildActivity; once set they go out as childInfo with every
     * later save.
     */
    public ChildInfo mChild;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setViewShadow(viewBinding.vBgAvatar);
        setViewShadow(viewBinding.vBgInfo);
        setViewShadow(viewBinding.llTags);
        setViewShadow(viewBinding.vBgChildInfo);
        setViewShadow(viewBinding.vBgAddChild);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.vBgAvatar.setOnClickListener(this);
        viewBinding.vNick.setOnClickListener(this);
        viewBinding.vBirth.setOnClickListener(this);
        viewBinding.vSignature.setOnClickListener(this);
        viewBinding.tvAddInterest.setOnClickListener(this);
        viewBinding.tvEditChild.setOnClickListener(this);
        viewBinding.vBgAddChild.setOnClickListener(this);

        // These sections stay hidden until showSelfInfo learns whether labels and child data
        // exist, so a failed first fetch leaves them hidden.
        viewBinding.llTags.setVisibility(View.GONE);
        viewBinding.vBgAddChild.setVisibility(View.GONE);
        viewBinding.tvAddChild.setVisibility(View.GONE);
        viewBinding.clChildInfo.setVisibility(View.GONE);

        getData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is returned on every exit path, here and on ivBack, whether or not anything
        // was saved.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.vBgAvatar:
                showEditAvatarDialog();
                break;
            case R.id.vNick:
                // Request code 7 is a nickname edit (type 0) and 8 a signature edit (type 1);
                // onActivityResult only refetches for both and does not read the returned Intent.
                goEditTxtInfo(0, UserCache.getInstance().getCache().nickname, 7);
                break;
            case R.id.vBirth:
                showBirthDialog();
                break;
            case R.id.vSignature:
                goEditTxtInfo(1, UserCache.getInstance().getCache().autograph, 8);
                break;
            case R.id.tvAddInterest:
                Intent intent = new Intent(EditInfoActivity.this, EditInterestActivity.class);
                // Request code 5; the result carries label codes in r_data and names in r_data1.
                startActivityForResult(intent, 5);
                break;

            // Both the edit link and the add-child card open the same child editor.
            case R.id.tvEditChild:
            case R.id.vBgAddChild:
                goEditChild();
                break;
        }
    }

    private void goEditChild() {
        editChildLauncher.launch(new Intent(this,EditChildActivity.class));
    }

    /**
     * Registered during construction because registerForActivityResult must be called before the
     * activity is started. Only an OK result with an Intent updates mChild; the child is not
     * posted here, only kept for the next saveSelfInfo, and the profile is refetched.
     */
    private ActivityResultLauncher<Intent> editChildLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                if(result.getData()!=null){
                    mChild =(ChildInfo) result.getData().getSerializableExtra("r_data");
                    getData();
                }
            }
        }
    });

    private DateDialog dateDialog;

    /**
     * Each tap builds a new dialog; confirming keeps only the string form of the date in mBirth
     * and saves straight away.
     */
    private void showBirthDialog() {
        dateDialog = new DateDialog(this);
        dateDialog.setListener(new DateDialog.Listener() {
            @Override
            public void onConfirm(long timel, String time) {
                mBirth = time;
                saveSelfInfo();
            }
        });
        dateDialog.show();
    }

    private void goEditTxtInfo(int type, String data, int requestCode) {
        Intent intent = new Intent(this, EditTxtInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        startActivityForResult(intent, requestCode);

    }

    /**
     * Single refresh entry point used after every edit and every successful save.
     */
    private void getData() {
        getSelfInfo();
    }

    private void getSelfInfo() {
        // On success the cache is overwritten before drawing, so later nickname and signature taps
        // read fresh values. On failure showSelfInfo(null) changes nothing and the previous
        // display stays.
        EasyHttp.get(this).api(new UserHomeApi(UserCache.getInstance().getCache().id)).interceptor(EasyHttpHelper.checkInterceptor()).request(new HttpCallback<HttpData<User>>(this) {

            @Override
            public void onSucceed(HttpData<User> result) {
                UserCache.getInstance().saveCache(result.getData());
                showSelfInfo(result.getData());
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                showSelfInfo(null);
            }
        });
    }

    private void showSelfInfo(User data) {
        // A null profile leaves every view as it was.
        if (data != null) {
            GlideUtils.loadImg(this, data.getAvatar(), viewBinding.ivAvatar);
            viewBinding.tvNick.setText(data.nickname);
            viewBinding.tvBirth.setText(data.birthday);
            viewBinding.tvSex.setText(data.getSex());
            viewBinding.tvSignature.setText(data.getAutograph(this));
            // Tags come from the fetched profile, not from mLabels or mTags.
            showTags(viewBinding.flowInterestTags, data.getLabels(this));

            // Whether childInfoResp is present decides between filling the child card and showing
            // the add-child prompt; the two states hide each other.
            if (data.childInfoResp != null) {
                viewBinding.vBgAddChild.setVisibility(View.GONE);
                viewBinding.tvAddChild.setVisibility(View.GONE);

                viewBinding.clChildInfo.setVisibility(View.VISIBLE);

                viewBinding.tvChildSex.setText(data.childInfoResp.getSex());
                viewBinding.tvChildAge.setText(data.childInfoResp.getAge());
                viewBinding.tvChildHeight.setText(data.childInfoResp.getHeight());
                viewBinding.tvChildMarriage.setText(data.childInfoResp.marriage);
                viewBinding.tvChildEducation.setText(data.childInfoResp.education);
                viewBinding.tvChildAddress1.setText(data.childInfoResp.liveAddress.getProvinceCityArea());
                viewBinding.tvChildAddress2.setText(data.childInfoResp.householdRegistration.getProvinceCityArea());
                viewBinding.tvChildIncome.setText(data.childInfoResp.getAnnualIncome());
                viewBinding.tvChildIndustry.setText(data.childInfoResp.jobIndustry);
                viewBinding.tvChildJob.setText(data.childInfoResp.jobTitle);
                viewBinding.tvChildDesc.setText(data.childInfoResp.likeDesc);
            } else {
                viewBinding.clChildInfo.setVisibility(View.GONE);
                viewBinding.vBgAddChild.setVisibility(View.VISIBLE);
                viewBinding.tvAddChild.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An empty or null list hides the whole strip and returns before any listener is added, so
     * earlier tag views stay in the flow layout but out of sight.
     */
    private void showTags(MyFlowLayout flow, ArrayList<String> tags) {
        if (ListUtil.isEmptyOrNull(tags)) {
            viewBinding.llTags.setVisibility(View.GONE);
            return;
        } else {
            viewBinding.llTags.setVisibility(View.VISIBLE);
        }
        // the flow layout's width is only known after layout, so tags are added then
        flow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Clearing first keeps repeated refreshes from stacking duplicate tags.
                flow.removeAllViews();
                for (int i = 0; i < tags.size(); i++) {
                    flow.addView(getTv(flow, tags.get(i)));
                }
                // Removes itself after one pass so later layouts do not rebuild the tags again.
                flow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Builds one tag chip, taking its text colour and background from User for that tag string.
     */
    private TextView getTv(MyFlowLayout flowLayout, String tagStr) {
        TextView tv = new TextView(this);
        tv.setText(tagStr);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tv.setTextColor(User.getLabelTxtColor(this, tagStr));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 0 dp left, 16 dp top, 10 dp right and 16 dp bottom.
        layoutParams.setMargins(SizeUtils.dp2px(0), SizeUtils.dp2px(16), SizeUtils.dp2px(10), SizeUtils.dp2px(16));
        tv.setLayoutParams(layoutParams);

        //防止添加TextView的宽度超出MyFlowLayout的宽度
        tv.setMaxWidth(flowLayout.getWidth() - 40);


        //单行显示的TextView
        tv.setSingleLine(true);
        tv.setMaxLines(1);//单行显示
        tv.setEllipsize(TextUtils.TruncateAt.END);//文本过长，尾部用...代替

        //设置TextView padding
        tv.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(2), SizeUtils.dp2px(10), SizeUtils.dp2px(2));

        //设置TextView背景色和圆角
        tv.setBackgroundResource(User.getLabelTxtBg(tagStr));

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });

        return tv;
    }


    private ArrayList<String> getTags() {
        mTags = new ArrayList<>();
        InterestLabelModel tag1 = new InterestLabelModel();
        tag1.name = "找伴侣";
        InterestLabelModel tag2 = new InterestLabelModel();
        tag2.name = "K歌";
        InterestLabelModel tag3 = new InterestLabelModel();
        tag3.name = "子女相亲";
        return mTags;
    }

    private PhotoTypeDialog photoTypeDialog;
    /**
     * Photo path to crop: set by the camera callback and read when request code 3 returns, or
     * overwritten with the resolved gallery path on code 2.
     */
    private String mTakePhoto;

    private void showEditAvatarDialog() {
        photoTypeDialog = new PhotoTypeDialog(this);
        // Both callbacks keep the Listener's default behaviour through super, then close the
        // dialog.
        photoTypeDialog.setListener(new PhotoTypeDialog.Listener() {
            @Override
            public void onTakeCamera(String path) {
                super.onTakeCamera(path);
                mTakePhoto = path;
                photoTypeDialog.cancel();
            }

            @Override
            public void onChoosePhoto() {
                super.onChoosePhoto();
                photoTypeDialog.cancel();
            }
        });
        photoTypeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is ignored for all request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                cropImage(mTakePhoto);
            } else if (requestCode == 2) {
                // The gallery result's Uri is resolved to a file path before cropping.
                mTakePhoto = SysUtil.getRealpathFromUri(this, data.getData());
                cropImage(mTakePhoto);
            } else if (requestCode == 4) {
                // Code 4 is the crop result; its picpath is uploaded.
                upLoadPic(data.getStringExtra("picpath"), "jpg");
            } else if (requestCode == 5) {
                // Keeps the chosen codes and names, then refetches. The interest screen has
                // already saved the labels, and the next save here sends mLabels again.
                mLabels = (ArrayList<String>) data.getSerializableExtra("r_data");
                mTags = (ArrayList<String>) data.getSerializableExtra("r_data1");
                getData();

            } else if (requestCode == 7) {
                getData();
            } else if (requestCode == 8) {
                getData();
            }
        }
    }

    private void cropImage(String mTakePhoto) {
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("picpath", mTakePhoto);
        // Type 0 is passed to the crop screen, and its result comes back on request code 4.
        intent.putExtra("type", 0);
        startActivityForResult(intent, 4);
    }

    private FileUpLoadHelper fileUpLoadHelper;
    private OssCache mOssCache;
    private String ossAvatarPath;
    private String ossPicName;

    /**
     * The helper and OssCache are created on first use and reused for later uploads. An empty path
     * skips the upload without any message.
     */
    private void upLoadPic(String picPath, String suffix) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper();
        }
        if (mOssCache == null) {
            mOssCache = OssCache.getCache(getApplication());
        }

        if (!StringUtils.isEmpty(picPath)) {
            // The object name is the cached user id, an underscore, the current time in
            // milliseconds, then the suffix exactly as given.
            ossPicName = UserCache.getInstance().getCache().id + "_" + TimeUtils.getNowMills() + suffix;
            fileUpLoadHelper.upLoadFileOss(EditInfoActivity.this, picPath, null, mOssCache, ossPicName, getResources().getString(R.string.up_files_ing), new FileUpLoadHelper.CallBack() {
                @Override
                public void onSuccess(UpLoadFileOssData_lib item) {
                    super.onSuccess(item);

                    // The public URL is the OSS host domain, a slash, the upload directory and the
                    // server's temp name. It is stored in mAvatar and saved at once.
                    ossAvatarPath = OssCache.upload_file_aliyun_filedir + item.tempname;
                    LogUtils.d("alioss..." + ossAvatarPath);
                    dismissProgress();
                    mAvatar = mOssCache.oss_host_domain + "/" + ossAvatarPath;
                    saveSelfInfo();
                }
            });
        }
    }

    /**
     * Pending profile values. saveSelfInfo sends only the non-empty ones, or a non-zero mSex, so
     * each post is a partial update. They are not cleared after a save, so an avatar or birthday
     * once set is sent again with each later save.
     */
    private String mAvatar;
    private String mNick;
    private String mBirth;
    private int mSex;
    private String mSignature;
    private void saveSelfInfo() {
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(mAvatar)) {
            map.put("avatar", mAvatar);
        }
        if (!StringUtils.isEmpty(mNick)) {
            map.put("nickname", mNick);
        }
        if (!StringUtils.isEmpty(mBirth)) {
            map.put("birthday", mBirth);
        }
        if (mSex != 0) {
            map.put("sex", mSex);
        }
        if (!StringUtils.isEmpty(mSignature)) {
            map.put("autograph", mSignature);
        }
        // A null list leaves labels out; an empty non-null list is still sent.
        if (mLabels!=null) {
            map.put("labels", mLabels);
        }

        if (mChild != null) {
            // The child goes out as the map from getHashMap.
            map.put("childInfo", mChild.getHashMap());
        }

        ((PostRequest) EasyHttp.post(this).api(new UserUpdateApi()).json(map)
                .interceptor(EasyHttpHelper.checkInterceptor()))
                .request(new HttpCallback<HttpData<UserUpdateApi.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<UserUpdateApi.Bean> result) {
                        ToastUtils.showShort(getString(R.string.activity_edit_info_ok_tip));
                        // After a success the screen and UserCache are refetched to match the
                        // server; a failure gets only the callback's default handling.
                        getData();
                    }
                });
    }
}
