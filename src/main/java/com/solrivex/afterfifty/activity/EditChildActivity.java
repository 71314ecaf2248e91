/*
 * Lets the user fill in a child's profile and post it to the server: sex, birthday, height,
 * education, marriage, industry, job title, income, two locations and a free-text intro. When the
 * user cache holds a child record, the screen edits that object in place and keeps a copy of its
 * edited fields, so onDestroy can roll them back unless a save succeeded. Each row opens a dialog,
 * a province-city-district picker or a text-editing activity, and each result is written straight
 * into mChild and its label. The save button copies the intro in, validates every field in a fixed
 * order and only then posts the record as JSON, returning it to the caller through setResult on
 * success.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.api.UserUpdateApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.ChildInfo;
import com.solrivex.afterfifty.common.bean.Location;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.util.LocationUtils;
import com.solrivex.afterfifty.databinding.ActivityEditChildBinding;
import com.solrivex.afterfifty.dialog.DateDialog;
import com.solrivex.afterfifty.dialog.EditEducationDialog;
import com.solrivex.afterfifty.dialog.EditHeightDialog;
import com.solrivex.afterfifty.dialog.EditIncomeDialog;
import com.solrivex.afterfifty.dialog.EditIndustryDialog;
import com.solrivex.afterfifty.dialog.EditMarriageDialog;
import com.solrivex.afterfifty.dialog.GenderDialog;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 子女信息
 */
public class EditChildActivity extends BaseBindingActivity<ActivityEditChildBinding> {

    /**
     * Upper bound on intro length in characters; the text watcher truncates to it and the counter
     * label shows current of max.
     */
    private int maxTxtNum = 500;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_child;
    }

    /**
     * Record being edited; replaced by the cached child in initViews when one exists, otherwise it
     * stays a fresh object that only lives on this screen.
     */
    private ChildInfo mChild = new ChildInfo();
    /**
     * Snapshot of the editable fields taken at start; null when there was no cached child, which
     * also means onDestroy has nothing to restore.
     */
    private ChildInfo mOriginal;
    /**
     * Set only after the server accepts the update; tells onDestroy to keep the edits instead of
     * restoring mOriginal.
     */
    private boolean mSaved;

    /**
     * The date and gender dialogs are rebuilt on every open; the other dialogs below are created
     * once and reused, so their listeners are attached a single time.
     */
    private DateDialog dateDialog;
    private EditHeightDialog editHeightDialog;
    private EditEducationDialog educationDialog;
    private EditIndustryDialog industryDialog;
    private EditMarriageDialog marriageDialog;
    private EditIncomeDialog editIncomeDialog;
    private GenderDialog genderDialog;

    /**
     * One picker per location field; both use the same option lists but write to different
     * ChildInfo fields.
     */
    private OptionsPickerView locationPicker1;
    private OptionsPickerView locationPicker2;
    /**
     * Parallel option lists: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the districts of city j in that province.
     */
    private List<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Result of LocationUtils keyed 0, 1 and 2 for the three lists; loaded lazily by whichever
     * picker opens first and then kept for both.
     */
    HashMap<Integer, Object> locationInfo;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setViewShadow(viewBinding.vBgContent);
        setViewShadow(viewBinding.vBgOther);
        setViewShadow(viewBinding.vBgEdit);

        // Every view wired here routes to onClick, which dispatches on the view id.
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.vBirth.setOnClickListener(this);
        viewBinding.vHeight.setOnClickListener(this);
        viewBinding.vEducation.setOnClickListener(this);
        viewBinding.tvSave.setOnClickListener(this);

        // The caption labels are wired as well, so tapping a caption acts like tapping its value.
        viewBinding.tv5.setOnClickListener(this);
        viewBinding.tv6.setOnClickListener(this);
        viewBinding.tv7.setOnClickListener(this);
        viewBinding.tv8.setOnClickListener(this);
        viewBinding.tv9.setOnClickListener(this);
        viewBinding.tv10.setOnClickListener(this);

        viewBinding.tvMarriage.setOnClickListener(this);
        viewBinding.tvIndustry.setOnClickListener(this);
        viewBinding.tvJob.setOnClickListener(this);
        viewBinding.tvIncome.setOnClickListener(this);
        viewBinding.tvHouseholdRegister.setOnClickListener(this);
        viewBinding.tvLiveAddress.setOnClickListener(this);

        viewBinding.tvBoy.setOnClickListener(this);
        viewBinding.tvGirl.setOnClickListener(this);

        ChildInfo cachedChild = UserCache.getInstance().getCache().childInfoResp;
        // The counter starts at 0 of max and is overwritten below only when cached intro text
        // exists.
        viewBinding.tvIntroNum.setText(String.format(getString(R.string.edit_txt_max_num), 0, maxTxtNum));
        if (cachedChild != null) {
            // This shares the reference to the cached ChildInfo rather than copying it, so every
            // edit on this screen also changes the cached object. The edited fields are kept in
            // mOriginal and put back in onDestroy if the user leaves without saving.
            mChild = cachedChild;
            mOriginal = new ChildInfo();
            copyEditedFields(cachedChild, mOriginal);
            // checkSex clears both buttons for any value other than 1 or 2, so an unset sex of 0
            // shows neither selected.
            checkSex(mChild.sex);
            viewBinding.tvBirth.setText(mChild.birthday);
            viewBinding.tvHeight.setText(mChild.getHeight());
            viewBinding.tvEducation.setText(mChild.education);
            viewBinding.tvMarriage.setText(mChild.marriage);
            viewBinding.tvIndustry.setText(mChild.jobIndustry);
            viewBinding.tvJob.setText(mChild.jobTitle);
            viewBinding.tvIncome.setText(mChild.getAnnualIncome());
            // A location may be absent on a record that was never completed; the label then keeps
            // its layout text.
            if (mChild.householdRegistration != null) {
                viewBinding.tvHouseholdRegister.setText(mChild.householdRegistration.getProvinceCityArea());
            }
            if (mChild.liveAddress != null) {
                viewBinding.tvLiveAddress.setText(mChild.liveAddress.getProvinceCityArea());
            }
            // This runs before the watcher is added below, so it does not update the counter; the
            // counter is set explicitly on the next lines instead.
            viewBinding.etIntro.setText(mChild.likeDesc);
            if (!StringUtils.isEmpty(mChild.likeDesc)) {
                viewBinding.tvIntroNum.setText(String.format(getString(R.string.edit_txt_max_num), mChild.likeDesc.length(), maxTxtNum));
            }
        }

        viewBinding.etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Reads the field again rather than s, and cuts text over the limit to its first
                // maxTxtNum characters. The setText call re-enters this method with exactly
                // maxTxtNum characters, which takes the else branch and updates the counter.
                // Example: pasting into a 490-character intro so it reaches 520 shows the toast,
                // trims the text to 500, puts the cursor at 500, and the re-entry shows 500 of
                // 500.
                String str = viewBinding.etIntro.getText().toString();
                if (str.length() > maxTxtNum) {
                    ToastUtils.showShort(String.format(getString(R.string.edit_txt_max_num_hint), maxTxtNum));
                    viewBinding.etIntro.setText(str.substring(0, maxTxtNum));
                    viewBinding.etIntro.requestFocus();
                    viewBinding.etIntro.setSelection(maxTxtNum);
                } else {
                    viewBinding.tvIntroNum.setText(String.format(getString(R.string.edit_txt_max_num), str.length(), maxTxtNum));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each label and its value view share a case, so either one opens the same editor.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.vBirth:
                showBirthDialog();
                break;
            case R.id.vHeight:
                showHeightDialog();
                break;
            case R.id.vEducation:
                showEducationDialog();
                break;
            case R.id.tv5:
            case R.id.tvMarriage:
                showMarriageDialog();
                break;
            case R.id.tv6:
            case R.id.tvIndustry:
                showIndustryDialog();
                break;
            case R.id.tv7:
            case R.id.tvJob:
                editJob();
                break;
            case R.id.tv8:
            case R.id.tvIncome:
                showEditIncomeDialog();
                break;
            case R.id.tv9:
            case R.id.tvHouseholdRegister:
                showLocationPicker1();
                break;
            case R.id.tv10:
            case R.id.tvLiveAddress:
                showLocationPicker2();
                break;
            // Sex is coded 1 for boy and 2 for girl; 0 means unset and fails validation in
            // checkSubmitInfoOk.
            case R.id.tvBoy:
                mChild.sex = 1;
                checkSex(mChild.sex);
                break;
            case R.id.tvGirl:
                mChild.sex = 2;
                checkSex(mChild.sex);
                break;
            case R.id.tvSave:
                // The intro is copied into mChild only here, because the text watcher updates the
                // counter but never the model, and validation must see the current text.
                mChild.likeDesc = viewBinding.etIntro.getText().toString();
                if (checkSubmitInfoOk()) saveSelfInfo();
                break;
        }
    }

    private void showBirthDialog() {
        // A new DateDialog each time; the formatted time string is stored as the birthday and the
        // long value is ignored.
        dateDialog = new DateDialog(this, true);
        dateDialog.setListener(new DateDialog.Listener() {
            @Override
            public void onConfirm(long timel, String time) {
                mChild.birthday = time;
                viewBinding.tvBirth.setText(time);
            }
        });
        dateDialog.show();
    }

    /**
     * Preselects the current sex only when the record has one; on selection it stores the value
     * and refreshes the two sex buttons.
     */
    private void showGenderDialog() {
        genderDialog = new GenderDialog(this);
        if (mChild != null && mChild.hasSex()) genderDialog.isMale(mChild.isMale());
        genderDialog.setListener(new GenderDialog.Listener() {
            @Override
            public void onSelected(String txt, int val) {
                super.onSelected(txt, val);
                mChild.sex = val;
                checkSex(val);
            }
        });
        genderDialog.show();
    }

    private void showEditIncomeDialog() {
        // Built on first use; later opens reuse the same dialog instance and listener.
        if (editIncomeDialog == null) {
            editIncomeDialog = new EditIncomeDialog(this);
            editIncomeDialog.setListener(new EditIncomeDialog.Listener() {
                @Override
                public void onOkClick(String txt) {
                    super.onOkClick(txt);
                    mChild.annualIncomeMoney = txt;
                    viewBinding.tvIncome.setText(txt);
                }
            });
        }
        editIncomeDialog.show();
    }

    private void showHeightDialog() {
        if (editHeightDialog == null) {
            editHeightDialog = new EditHeightDialog(this);
            editHeightDialog.setListener(new EditHeightDialog.Listener() {
                @Override
                public void onOkClick(int val, String txt) {
                    super.onOkClick(val, txt);
                    // The numeric value goes into the model, while the dialog's display text goes
                    // to the label.
                    mChild.height = val;
                    viewBinding.tvHeight.setText(txt);
                }
            });
        }
        editHeightDialog.show();
    }

    private void showMarriageDialog() {
        if (marriageDialog == null) {
            marriageDialog = new EditMarriageDialog(this);
            marriageDialog.setListener(new EditMarriageDialog.Listener() {
                @Override
                public void onOkClick(String txt) {
                    super.onOkClick(txt);
                    mChild.marriage = txt;
                    viewBinding.tvMarriage.setText(txt);
                }
            });
        }
        marriageDialog.show();
    }

    private void showEducationDialog() {
        if (educationDialog == null) {
            educationDialog = new EditEducationDialog(this);
            educationDialog.setListener(new EditEducationDialog.Listener() {
                @Override
                public void onOkClick(String txt) {
                    super.onOkClick(txt);
                    mChild.education = txt;
                    viewBinding.tvEducation.setText(txt);
                }
            });
        }
        educationDialog.show();
    }

    private void showIndustryDialog() {
        if (industryDialog == null) {
            industryDialog = new EditIndustryDialog(this);
            industryDialog.setListener(new EditIndustryDialog.Listener() {
                @Override
                public void onOkClick(String txt) {
                    super.onOkClick(txt);
                    mChild.jobIndustry = txt;
                    viewBinding.tvIndustry.setText(txt);
                }
            });
        }
        industryDialog.show();
    }

    private void editJob() {
        // The job title is edited in EditTxtInfoActivity with type 3. Request code 10 is matched
        // in onActivityResult, which reads the new title from the r_data extra.
        Intent intent = new Intent(this, EditTxtInfoActivity.class);
        intent.putExtra("type", 3);
        // Reads the title from the cached record. When a cached record exists it is the same
        // object as mChild, so this is the title as currently edited on this screen.
        ChildInfo cachedChild = UserCache.getInstance().getCache().childInfoResp;
        if (cachedChild != null) {
            intent.putExtra("data", cachedChild.jobTitle);
        }
        startActivityForResult(intent, 10);
    }

    private void showLocationPicker1() {
        // Both pickers test the same locationInfo field, so once either picker has loaded the
        // lists, neither loads them again.
        if (locationInfo == null) {
            locationInfo = LocationUtils.getProvinceCityArea(this);
            options1Items = (List<String>) locationInfo.get(0);
            options2Items = (ArrayList<ArrayList<String>>) locationInfo.get(1);
            options3Items = (ArrayList<ArrayList<ArrayList<String>>>) locationInfo.get(2);
        }

        if (locationPicker1 == null) {
            locationPicker1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            Location location = new Location();
                            location.province = EditChildActivity.this.options1Items.get(options1);
                            location.city = EditChildActivity.this.options2Items.get(options1).get(options2);
                            location.district = EditChildActivity.this.options3Items.get(options1).get(options2).get(options3);
                            // A new Location is assigned instead of mutating the old one, which
                            // lets onDestroy restore the previous reference held in mOriginal.
                            mChild.householdRegistration = location;
                            String tx = String.format("%s-%s-%s", location.province, location.city, location.district);
                            viewBinding.tvHouseholdRegister.setText(tx);
                        }
                    })
                    .setLayoutRes(R.layout.dialog_location_picker, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            // The title embeds the text of the tv9 caption as read when the
                            // library calls customLayout.
                            String txt = String.format(getString(R.string.dialog_location_picker_2), viewBinding.tv9.getText().toString());
                            onPickerCustomLayout(v, txt, 1);
                        }
                    })
                    .build();
        }

        // The option lists are passed again on each show, even though the picker itself is built
        // only once above.
        locationPicker1.setPicker(options1Items, options2Items, options3Items);
        locationPicker1.show();
    }

    private void showLocationPicker2() {
        if (locationInfo == null) {
            locationInfo = LocationUtils.getProvinceCityArea(this);
            options1Items = (List<String>) locationInfo.get(0);
            options2Items = (ArrayList<ArrayList<String>>) locationInfo.get(1);
            options3Items = (ArrayList<ArrayList<ArrayList<String>>>) locationInfo.get(2);
        }

        if (locationPicker2 == null) {
            // Mirrors showLocationPicker1 but writes liveAddress and tvLiveAddress, and passes
            // type 2 so the custom buttons act on this picker.
            locationPicker2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            Location location = new Location();
                            location.province = EditChildActivity.this.options1Items.get(options1);
                            location.city = EditChildActivity.this.options2Items.get(options1).get(options2);
                            location.district = EditChildActivity.this.options3Items.get(options1).get(options2).get(options3);
                            mChild.liveAddress = location;
                            String tx = String.format("%s-%s-%s", location.province, location.city, location.district);
                            viewBinding.tvLiveAddress.setText(tx);
                        }
                    })
                    .setLayoutRes(R.layout.dialog_location_picker, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            String txt = String.format(getString(R.string.dialog_location_picker_2), viewBinding.tv10.getText().toString());
                            onPickerCustomLayout(v, txt, 2);
                        }
                    })
                    .build();
        }

        locationPicker2.setPicker(options1Items, options2Items, options3Items);
        locationPicker2.show();
    }


    /**
     * Binds the custom picker layout: it sets the title and makes Cancel and Submit act on
     * locationPicker1 when type is 1, otherwise on locationPicker2. The type must match the picker
     * whose layout is being built, because the button listeners look the picker up through these
     * fields.
     */
    private void onPickerCustomLayout(View v, String title, int type) {
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        Button btnCancel = v.findViewById(R.id.btnCancel);
        Button btnSubmit = v.findViewById(R.id.btnSubmit);
        tvTitle.setText(title);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    locationPicker1.dismiss();
                } else {
                    locationPicker2.dismiss();
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    // returnData passes the current wheel positions to the picker's select
                    // listener, which writes the location; dismiss then closes the picker.
                    locationPicker1.returnData();
                    locationPicker1.dismiss();
                } else {
                    locationPicker2.returnData();
                    locationPicker2.dismiss();
                }
            }
        });
    }

    /**
     * Shallow copy of exactly the fields this screen can change. Location objects are shared by
     * reference, which is enough because the pickers replace them rather than edit them. A field
     * added to the form must also be added here, or a cancelled edit to it stays in the cached
     * record.
     */
    private void copyEditedFields(ChildInfo from, ChildInfo to) {
        to.sex = from.sex;
        to.birthday = from.birthday;
        to.height = from.height;
        to.education = from.education;
        to.marriage = from.marriage;
        to.jobIndustry = from.jobIndustry;
        to.jobTitle = from.jobTitle;
        to.annualIncomeMoney = from.annualIncomeMoney;
        to.householdRegistration = from.householdRegistration;
        to.liveAddress = from.liveAddress;
        to.likeDesc = from.likeDesc;
    }

    @Override
    protected void onDestroy() {
        // Without a successful save, the cached object gets its starting values back, so leaving
        // by back or the arrow discards edits. This runs on every destroy while mSaved is false,
        // including destruction for recreation, after which initViews reads the restored values.
        if (!mSaved && mOriginal != null) copyEditedFields(mOriginal, mChild);
        super.onDestroy();
    }

    /**
     * Maps 1 to boy selected, 2 to girl selected and anything else to neither selected.
     */
    private void checkSex(int val) {
        if (val == 1) {
            viewBinding.tvBoy.setSelected(true);
            viewBinding.tvGirl.setSelected(false);
        } else if (val == 2) {
            viewBinding.tvBoy.setSelected(false);
            viewBinding.tvGirl.setSelected(true);
        } else {
            viewBinding.tvBoy.setSelected(false);
            viewBinding.tvGirl.setSelected(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 10 (the job title) is handled; a result other than RESULT_OK leaves the
        // title unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                String str = data.getStringExtra("r_data");
                viewBinding.tvJob.setText(str);
                mChild.jobTitle = str;
            }
        }
    }

    /**
     * Checks the fields in on-screen order and stops at the first missing one, showing its own
     * tip. Zero counts as unset for sex and height, an empty or null string for text fields, and
     * null for locations.
     */
    private boolean checkSubmitInfoOk() {
        if (mChild.sex == 0) {
            ToastUtils.showShort(getString(R.string.activity_edit_child_tip_1));
            return false;
        } else if (StringUtils.isEmpty(mChild.birthday)) {
            ToastUtils.showShort(getString(R.string.activity_edit_child_tip_2));
            return false;
        } else if (mChild.height == 0) {
            ToastUtils.showShort(getString(R.string.activity_edit_child_tip_3));
            return false;
        } else if (StringUtils.isEmpty(mChild.education)) {
            ToastUtils.showShort(getString(R.string.activity_edit_child_tip_4));
            return false;
        } else if (StringUtils.isEmpty(mChild.marriage)) {
            ToastUtils.showShort(getString(R.string.activity_edit_child_tip_5));
            return false;
        } else if (StringUtils.isEmpty(mChild.jobIndustry)) {
            ToastUtils.showShort(getString(R.string.activity_edit_child_tip_6));
            return false;
        } else if (StringUtils.isEmpty(mChild.jobTitle)) {
            ToastUtils.showShort(getString(R.string.activity_edit_child_tip_7));
            return false;
        } else if (StringUtils.isEmpty(mChild.annualIncomeMoney)) {
            ToastUtils.showShort(getString(R.string.activity_edit_child_tip_8));
            return false;
        } else if (mChild.householdRegistration == null) {
            ToastUtils.showShort(getString(R.string.activity_edit_child_tip_9));
            return false;
        } else if (mChild.liveAddress == null) {
            ToastUtils.showShort(getString(R.string.activity_edit_child_tip_10));
            return false;
        } else if (StringUtils.isEmpty(mChild.likeDesc)) {
            ToastUtils.showShort(getString(R.string.activity_edit_child_tip_11));
            return false;
        }
        return true;
    }

    private void saveSelfInfo() {
        Map<String, Object> mMap = new HashMap<>();
        // The record is sent nested under a childInfo key in the JSON body, in the form produced
        // by ChildInfo.getHashMap.
        if (mChild != null) mMap.put("childInfo", mChild.getHashMap());

        EasyHttp.post(this)
                .api(new UserUpdateApi())
                .json(mMap)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<UserUpdateApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserUpdateApi.Bean> data) {
                        // On success the updated record goes back to the caller in r_data, and
                        // mSaved is set before finish so that onDestroy keeps the edits in the
                        // cache.
                        ToastUtils.showShort(getString(R.string.activity_edit_info_ok_tip));
                        Intent intent = new Intent();
                        intent.putExtra("r_data", mChild);
                        EditChildActivity.this.setResult(RESULT_OK, intent);
                        mSaved = true;
                        finish();
                    }
                });
    }
}
