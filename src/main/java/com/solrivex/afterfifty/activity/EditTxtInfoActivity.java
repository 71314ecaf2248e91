/*
 * Lets the user edit one short text value, using the "type" extra to pick the title, hint and
 * length limit and the "data" extra as the starting text. checkType reads the intent and fills the
 * screen before the text watcher is attached. The watcher then enforces the limit and keeps the
 * counter current. On save, a nickname or signature is posted to the user update API and the
 * screen closes after success, while notes and job text go back to the caller in the "r_data"
 * extra without any request.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.api.UserUpdateApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.databinding.ActivityEditTxtInfoBinding;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑文本信息
 */
public class EditTxtInfoActivity extends BaseBindingActivity<ActivityEditTxtInfoBinding> {
    //  昵称
    public static final int TYPE_NICK = 0 ;
    //  签名
    public static final int TYPE_SIGNATURE = 1 ;
    //  备注
    public static final int TYPE_SET_NOTES = 2 ;
    //  工作
    public static final int TYPE_EDIT_JOB = 3 ;
    /**
     * Title, hint, limit, starting text and type are all set once by checkType from the launching
     * intent; maxTxtNum is the character limit the watcher enforces.
     */
    private String mTitle ;
    private String mHint ;
    private int maxTxtNum ;
    private String mContent ;
    private int mType ;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_txt_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Runs before the watcher is attached, so preloaded content is not truncated: a value
        // longer than the limit shows as it is, with a counter such as 8/5.
        checkType() ;
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.tvSave.setOnClickListener(this);
        viewBinding.ivEtClear.setOnClickListener(this);
        viewBinding.etWhat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String newDynamic = viewBinding.etWhat.getText().toString();
                // Over the limit, the text is cut back and the cursor is moved to its end. setText
                // fires this method again with text at the limit, which takes the else branch and
                // refreshes the counter. Example: with a limit of 5, pasting to get "abcdefg"
                // shows the toast, then leaves "abcde" and a counter of 5/5.
                if (newDynamic.length() > maxTxtNum) {
                    ToastUtils.showShort(String.format(getString(R.string.edit_txt_max_num_hint), maxTxtNum));
                    viewBinding.etWhat.setText(newDynamic.substring(0, maxTxtNum));
                    viewBinding.etWhat.requestFocus();
                    viewBinding.etWhat.setSelection(maxTxtNum);
                } else {
                    viewBinding.tvMaxNum.setText(String.format(getString(R.string.edit_txt_max_num), newDynamic.length(), maxTxtNum));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSave:
                checkSaveInfo() ;
                break;
            case R.id.ivEtClear:
                viewBinding.etWhat.setText("");
                break;
            default:
                break;
        }
    }

    private void checkType() {
        mContent = getIntent().getStringExtra("data") ;
        // A missing "type" extra falls back to nickname editing.
        mType = getIntent().getIntExtra("type", TYPE_NICK) ;
        switch (mType) {
            case TYPE_SIGNATURE:
                mTitle = getString(R.string.activity_edit_txt_signature_1);
                mHint = getString(R.string.activity_edit_txt_signature_2);
                maxTxtNum = 50;
                break;
            case TYPE_SET_NOTES:
                mTitle = getString(R.string.activity_edit_txt_set_notes_1);
                mHint = getString(R.string.activity_edit_txt_set_notes_2);
                maxTxtNum = 5;
                break;
            case TYPE_EDIT_JOB:
                mTitle = getString(R.string.activity_edit_txt_job_1);
                mHint = getString(R.string.activity_edit_txt_job_2);
                maxTxtNum = 10;
                break;
            case TYPE_NICK:
                mTitle = getString(R.string.activity_edit_txt_nick_1);
                mHint = getString(R.string.activity_edit_txt_nick_2);
                maxTxtNum = 5;
                break;
            // An unknown type leaves the title and hint null and the limit at 0, so any typed
            // character is cut back to an empty field.
            default:
                break;
        }
        viewBinding.tvTitle.setText(mTitle);
        viewBinding.etWhat.setHint(mHint);
        // Empty or null content leaves the field empty so that the hint shows.
        if (!StringUtils.isEmpty(mContent)) {
            viewBinding.etWhat.setText(mContent);
        }
        viewBinding.tvMaxNum.setText(String.format(getString(R.string.edit_txt_max_num)
                , viewBinding.etWhat.getText().toString().length(), maxTxtNum));
    }

    private void checkSaveInfo() {
        String saveValue = viewBinding.etWhat.getText().toString();
        boolean isRequestApi = true ;
        Map<String, Object> data = new HashMap();
        // Only nickname and signature build a request body, under the keys "nickname" and
        // "autograph"; every other type returns its text locally.
        switch (mType) {
            case TYPE_NICK:
                data.put("nickname", saveValue);
                break;
            case TYPE_SIGNATURE:
                data.put("autograph", saveValue);
                break;
            case TYPE_SET_NOTES:
            case TYPE_EDIT_JOB:
            default:
                isRequestApi = false ;
                break;
        }
        Intent intent = new Intent();
        // On the request path the result intent carries no extra, and on failure the screen stays
        // open because only onSucceed finishes it.
        if (isRequestApi) {
            EasyHttp.post(this)
                    .api(new UserUpdateApi())
                    .json(data)
                    .interceptor(EasyHttpHelper.checkInterceptor())
                    .request(new HttpCallback<HttpData<UserUpdateApi.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<UserUpdateApi.Bean> result) {
                            ToastUtils.showShort(getString(R.string.activity_edit_info_ok_tip));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
        } else {
            // Callers such as the friend list read the edited text from "r_data".
            intent.putExtra("r_data", viewBinding.etWhat.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
