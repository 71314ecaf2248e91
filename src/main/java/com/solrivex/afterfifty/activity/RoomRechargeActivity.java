/*
 * Shows the current user's recharge options and coin balance, and starts a payment for the option
 * the user picks. Setup wires the back controls and the recharge button, builds the option list,
 * then fetches the user's home data. A successful fetch replaces the options with the response's
 * payList, preselects the first one and shows the balance. The price field is shared by three
 * paths: the adapter's tap callback, the fetch, and the recharge button that reads it. An OK
 * result from the payment screen triggers a fresh fetch, so the balance and options reload after
 * paying.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.adapter.RoomRechargeAdapter;
import com.solrivex.afterfifty.api.UserHomeApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.model.RechargeModel;
import com.solrivex.afterfifty.databinding.ActivityRoomRechargeBinding;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;

public class RoomRechargeActivity extends BaseBindingActivity<ActivityRoomRechargeBinding> {

    private int mRoomId;

    /**
     * -1 means no option chosen yet; the recharge button ignores taps while price still holds it.
     */
    private double price = -1;
    private RoomRechargeAdapter mAdapter;
    private ArrayList<RechargeModel> mRechargeList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_room_recharge;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        mRoomId = getIntent().getIntExtra("id",-1);

        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.vTop.setOnClickListener(this);

        viewBinding.rachargeTV.setOnClickListener(v->{
            if (price!=-1){
                Intent intent = new Intent(this, PayChooseActivity.class);
                // The cast drops any fractional part, so an option worth 12.5 is sent as 12.
                intent.putExtra("data", (int)price);
                // The result comes back through resultLauncher, which refetches only on RESULT_OK.
                resultLauncher.launch(intent);
            }
        });

        initList();
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.vTop://返回键和顶部是同一个
                finish();
                break;
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    protected void getData() {
        getList();
    }

    private void initList(){

        // Tapping an option copies its money into price; the callback's null return only satisfies
        // its declared return type.
        mAdapter = new RoomRechargeAdapter(this, mRechargeList, rechargeModel -> {
            price = rechargeModel.money;
            return null;
        });
        viewBinding.rvList.setAdapter(mAdapter);
    }

    private void getList(){
        EasyHttp.get(this)
                .api(new UserHomeApi(UserCache.getInstance().getCache().id))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<User>>(this) {
                    @Override
                    public void onSucceed(HttpData<User> data) {
                        // The response is cached before the null check, so a null user payload is
                        // stored as well.
                        UserCache.getInstance().saveCache(data.getData());
                        if (data.getData()!=null){
                            // Clearing before addAll makes each refetch replace the options
                            // instead of appending to them.
                            mRechargeList.clear();
                            mRechargeList.addAll(data.getData().payList);

                            RechargeModel rechargeModel = mRechargeList.get(0);
                            rechargeModel.setSelected(true);

                            // Price follows the preselected first option, so recharge works
                            // without an explicit tap.
                            price = rechargeModel.money;
                            viewBinding.balanceTV.setText(data.getData().getCoin());
                            // A new adapter is built over the same list so the refreshed options
                            // and the selected flag are drawn.
                            initList();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Registered while fields are initialised, before the activity starts, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    if (result.getResultCode()==RESULT_OK){
                        getData();
                    }
                }
            });
}
