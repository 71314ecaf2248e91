/*
 * Shows a room's seated users as a list, keeping only those whose profile has child information,
 * and offers a prompt to add the current user's own child information. Startup runs three
 * independent requests: own profile, room info, then user details for the seat ids. Own profile
 * decides whether the prompt is shown. Room info fills the shared arrayList of seat user ids,
 * which the user-details request then reads. Returning from EditChildActivity with RESULT_OK
 * repeats the profile and user-details requests, reusing the ids already collected.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.adapter.UserMainAdapter;
import com.solrivex.afterfifty.api.RoomInfoApi;
import com.solrivex.afterfifty.api.UserHomeApi;
import com.solrivex.afterfifty.api.UserInfoListApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.RoomInfo;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.databinding.ActivityRoomBlindDateBinding;
import com.solrivex.base.util.ListUtil;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音房相亲房间
 */
public class RoomBlindDateActivity extends BaseBindingActivity<ActivityRoomBlindDateBinding> {

    /**
     * Read from the "id" intent extra, 0 when absent, and sent as-is to RoomInfoApi.
     */
    private int mRoomId;
    private ArrayList<User> mList;
    private UserMainAdapter mAdapter;
    /**
     * Seat user ids as strings. getRoomInfo writes them and getList reads them, so a refresh after
     * editing child info queries the same seats without reloading the room.
     */
    private ArrayList<String> arrayList;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_room_blind_date;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mRoomId = getIntent().getIntExtra("id", 0);
        arrayList = new ArrayList<>();
        // The activity itself is the click listener, and onClick dispatches on view id; the back
        // button and the top area both close the screen.
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.vTop.setOnClickListener(this);
        viewBinding.vBgEditChild.setOnClickListener(this);
        // initList must run before getData, because the room-info callbacks call mAdapter.setList
        // and would find a null adapter otherwise.
        getSelfInfo();
        initList();
        getData();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ivBack || i == R.id.vTop) {
            finish();
        } else if (i == R.id.vBgEditChild) {
            goEditChild();
        }
    }

    /**
     * Registered as a field initializer so it exists before the activity is started, which
     * AndroidX requires of registerForActivityResult. Only RESULT_OK triggers a refresh;
     * cancelling the edit screen leaves the prompt and the list unchanged.
     */
    private ActivityResultLauncher<Intent> editChildLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        // Re-read own profile so the edit prompt hides once child info exists, and
                        // reload the list so any changed child details appear.
                        getSelfInfo();
                        getList();
                    }
                }
            });

    private void goEditChild() {
        Intent intent = new Intent(this, EditChildActivity.class);
        editChildLauncher.launch(intent);
    }

    protected void getData() {
        getRoomInfo();
    }

    /**
     * 获取房间信息麦位列表
     */
    private void getRoomInfo() {
        // Turns the room's seat list into ids for getList. With seats held by users 7 and 9,
        // arrayList becomes ["7", "9"] and one details request follows.
        EasyHttp.get(this)
                .api(new RoomInfoApi(mRoomId))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<RoomInfo>>(this) {
                    @Override
                    public void onSucceed(HttpData<RoomInfo> result) {
                        super.onSucceed(result);
                        List<RoomInfo.WheatUser> wheatUsers = result.getData().getWheatUsers();
                        // Cleared first so ids from an earlier response never leak into this one.
                        arrayList.clear();
                        if (!ListUtil.isEmptyOrNull(wheatUsers)) {
                            for (RoomInfo.WheatUser wheatUser : wheatUsers) {
                                arrayList.add(String.valueOf(wheatUser.getUserId()));
                            }
                            getList();
                        }else {
                            // No seats means no details request; a null list lets the adapter show
                            // the empty view set in initList.
                            mAdapter.setList(null);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        mAdapter.setList(null);
                    }
                });
    }

    private void initList() {
        mList = new ArrayList<>();
        // The adapter receives the full user list plus a label string taken from resources.
        mAdapter = new UserMainAdapter(mList, getString(R.string.txt_label_2));
        viewBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvList.setAdapter(mAdapter);
        // Shown whenever the adapter's data is empty or null, including after either request
        // fails.
        mAdapter.setEmptyView(R.layout.layout_empty_item);
    }

    private void getList() {
        EasyHttp.get(this)
                .api(new UserInfoListApi(arrayList))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<UserInfoListApi.Data>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserInfoListApi.Data> result) {
                        super.onSucceed(result);
                        try {
                            // A fresh list is built instead of editing mList. Users without
                            // childInfoResp are dropped: five ids returned, two with child info,
                            // gives two rows.
                            List<User> list = new ArrayList<>();
                            if (result.getData().items != null) {
                                for (User next : result.getData().items) {
                                    if (next.childInfoResp != null) {
                                        list.add(next);
                                    }
                                }
                            }
                            mAdapter.setList(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        mAdapter.setList(null);
                    }
                });
    }

    private ArrayList<String> getTestList() {
        arrayList.add("4087");
        arrayList.add("3639");
        arrayList.add("3903");
        arrayList.add("3473");
        arrayList.add("3507");
        return arrayList;
    }

    /**
     * Fetches the profile for the cached user id and stores it back in UserCache, then reads the
     * cached copy to decide the prompt. INVISIBLE rather than GONE keeps the prompt's space in the
     * layout.
     */
    private void getSelfInfo() {
        EasyHttp.get(this)
                .api(new UserHomeApi(UserCache.getInstance().getCache().id))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<User>>(this) {
                    @Override
                    public void onSucceed(HttpData<User> result) {
                        UserCache.getInstance().saveCache(result.getData());
                        if (UserCache.getInstance().getCache().childInfoResp == null) {
                            viewBinding.vBgEditChild.setVisibility(View.VISIBLE);
                            viewBinding.tvEditChild.setVisibility(View.VISIBLE);
                        } else {
                            viewBinding.vBgEditChild.setVisibility(View.INVISIBLE);
                            viewBinding.tvEditChild.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
}
