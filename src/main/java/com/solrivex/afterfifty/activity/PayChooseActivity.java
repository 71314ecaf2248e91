/*
 * Lets the user pay the amount given in the "data" extra with Alipay or WeChat. Each choice first
 * creates an order on the server tagged with its payment type, then hands the returned body to
 * that provider's client. Alipay reports back through the activity-result launcher and WeChat
 * through an EventBus event. Either success sets RESULT_OK and closes the screen.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.api.PayCreateOrderApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.databinding.ActivityPayChooseBinding;
import com.solrivex.network.easyhttp.model.HttpData;
import com.solrivex.sharepay.alipay.AliPayActivity;
import com.solrivex.sharepay.wxpay.WxPayHelper;
import com.solrivex.sharepay.wxpay.WxPayResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付页面
 */
public class PayChooseActivity extends BaseBindingActivity<ActivityPayChooseBinding> {

    /**
     * Payment type values sent to PayCreateOrderApi; each one selects which response bean the
     * order call is parsed into.
     */
    public static final String TYPE_ALI = "ALI_PAY";
    public static final String TYPE_WX = "WE_CHAT_PAY";

    private int mMoney;

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // Defaults to 0 when the caller passes no amount.
        mMoney = getIntent().getIntExtra("data", 0);

        // Tapping the top area closes the screen without a result.
        viewBinding.vTop.setOnClickListener(this);
        viewBinding.llPayAli.setOnClickListener(this);
        viewBinding.llPayWx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llPayAli:
                payAli();
                break;
            case R.id.llPayWx:
                payWx();
                break;
            case R.id.vTop:
                finish();
                break;
            default:
                break;
        }
    }

    private void payAli() {
        EasyHttp.post(this)
                .api(new PayCreateOrderApi(mMoney, TYPE_ALI))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<PayCreateOrderApi.AliBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<PayCreateOrderApi.AliBean> data) {
                        super.onSucceed(data);
                        // The order body goes to AliPayActivity, which is launched through
                        // resultLauncher so its outcome returns to this screen.
                        aliNativePay(data.getData().body);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.showShort(getString(R.string.pay_failed));
                    }
                });
    }

    private void payWx() {
        EasyHttp.post(this)
                .api(new PayCreateOrderApi(mMoney, TYPE_WX))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<PayCreateOrderApi.WxBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<PayCreateOrderApi.WxBean> data) {
                        super.onSucceed(data);
                        WxPayHelper helper = new WxPayHelper();
                        // The WeChat outcome does not come back here directly; it arrives as a
                        // WxPayResultEvent.
                        helper.wxNativePay(PayChooseActivity.this, data.getData().body);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.showShort(getString(R.string.pay_failed));
                    }
                });
    }

    private void aliNativePay(String body) {
        Intent intent = new Intent(this, AliPayActivity.class);
        intent.putExtra("data", body);
        resultLauncher.launch(intent);
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as
     * registerForActivityResult requires. Only RESULT_OK closes the screen, so any other result
     * leaves it open for another try.
     */
    private ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    });

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pay_choose;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean registerEventBus() {
        // Enables the EventBus subscription that onWxPayResultEvent depends on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayResultEvent(WxPayResultEvent wxPayResultEvent) {
        // A failed WeChat payment leaves the screen open so the user can choose again.
        if (wxPayResultEvent.isSuccess) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
