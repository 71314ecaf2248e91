/*
 * Lets the user send a room gift to one of the room's members and shows their own coin balance.
 * The member list arrives as a parcelable intent extra; a "userid" extra preselects a member,
 * otherwise the first is used, and a switch dialog can change the choice. The gift grid is built
 * only after the gift list loads, and tapping a gift posts a send request for the selected member.
 * The balance is fetched on every resume and again after each successful send.
 */
package com.solrivex.afterfifty.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.base.BaseBindingActivity;
import com.solrivex.afterfifty.adapter.GiftAdapter;
import com.solrivex.afterfifty.api.GiftListApi;
import com.solrivex.afterfifty.api.RoomSendGiftApi;
import com.solrivex.afterfifty.api.UserHomeApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.bean.AgoraMember;
import com.solrivex.afterfifty.common.bean.Gifts;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.afterfifty.common.bean.UserInfoListItem;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.databinding.ActivityRoomGiftBinding;
import com.solrivex.network.easyhttp.model.HttpData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import miami.bim.bimapp.modules.videoCall.ui.SwitchAnchorView;

/**
 * 语音房礼物
 */
public class RoomGiftActivity extends BaseBindingActivity<ActivityRoomGiftBinding> {

    private GiftAdapter mAdapter;
    private ArrayList<Gifts.Category.Gift> mList;
    private int mRoomId;
    /**
     * Optional preselected member id from the "userid" extra; compared with each member's getId.
     */
    private String mUserId = "";
    /**
     * Receiver of sent gifts; stays null when no members were passed, which sendGift reports with
     * a toast.
     */
    private AgoraMember selectedMember = null;
    private ArrayList<AgoraMember> members;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_room_gift;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mList = new ArrayList<>();
        // Member list from the "data" extra; may be null, which is handled below.
        members = getIntent().getParcelableArrayListExtra("data");
        viewBinding.vTop.setOnClickListener(this);
        // -1 marks a missing room id. The method returns right after finish() so that no listeners
        // or requests are set up.
        mRoomId = getIntent().getIntExtra("id", -1);
        mUserId = getIntent().getStringExtra("userid");
        if (mRoomId == -1) {
            finish();
            return;
        }
        if (members == null || members.isEmpty()) {
            // With no members the header shows a default avatar and a fixed label, and
            // selectedMember stays null.
            viewBinding.headIV.setImageResource(R.mipmap.ktv_room_speaker_default);
            viewBinding.nameTV.setText("主播");
        } else {
            // Chooses the member whose id equals the "userid" extra, falling back to the first.
            // For members with ids "12" and "34": "34" selects the second, while "99" or an empty
            // extra selects the first.
            if (!TextUtils.isEmpty(mUserId)) {
                for (AgoraMember member : members) {
                    if (member.getId().equals(mUserId)) {
                        selectedMember = member;
                        break;
                    }
                }
                if (selectedMember == null) {
                    selectedMember = members.get(0);
                }
            } else {
                selectedMember = members.get(0);
            }
            // Only this initial choice is flagged as selected; the switch callback below reassigns
            // selectedMember without calling setSelected.
            selectedMember.setSelected(true);
            setSelectedInfo();
        }


        // Treats every four adapter positions as one row. Position 5 is row 1, so it gets a 17dp
        // top gap, while row 0 gets 10dp. With 8 items, 8 / 4 - 1 = 1, so row 1 also gets a 20dp
        // bottom gap.
        viewBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view) / 4;

                if (position == 0) {
                    outRect.top = SizeUtils.dp2px(10);
                } else {
                    outRect.top = SizeUtils.dp2px(17);
                }

                if (position == parent.getAdapter().getItemCount() / 4 - 1) {
                    outRect.bottom = SizeUtils.dp2px(20);
                }
            }
        });

        // The adapter is not attached here; getList creates it once the gift list arrives.
        getData();
        viewBinding.switchTV.setOnClickListener(v -> {
            // The dialog gets the same members list. Its callback updates the receiver and redraws
            // the header, so the next gift goes to the newly picked member.
            SwitchAnchorView switchAnchorView = new SwitchAnchorView(this, members, member -> {
                selectedMember = member;
                setSelectedInfo();
            });
            switchAnchorView.show();
        });
        viewBinding.rechargeTV.setOnClickListener(v -> {
            // Opens recharge; when the user returns, onResume reloads the balance.
            Intent intent = new Intent(this, RoomRechargeActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Draws the header from the selected member's user data, with the avatar circle-cropped; a
     * null selection leaves the header as it is.
     */
    private void setSelectedInfo() {
        if (selectedMember != null) {
            UserInfoListItem user = selectedMember.getUser();
            Glide.with(this).load(user.getAvatar()).circleCrop().into(viewBinding.headIV);
            viewBinding.nameTV.setText(user.getNickname());
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back || i == R.id.vTop) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the balance reflects recharges made elsewhere.
        getSelfInfo();
    }

    protected void getData() {
        getList();
    }

    private void initList() {
        // The click callback forwards the tapped gift to sendGift; returning null satisfies the
        // callback's declared return type.
        mAdapter = new GiftAdapter(this, mList, gift -> {
            sendGift(gift);
            return null;
        });
        viewBinding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Sends exactly one of the given gift to the selected member. The room id is the source, and
     * wallet use is off.
     */
    private void sendGift(Gifts.Category.Gift gift) {
        if (selectedMember == null) {
            ToastUtils.showLong("当前无主播");
            return;
        }
        ArrayList<Integer> receiveUserIds = new ArrayList<>();
        // The member id must be a decimal integer string, because it is parsed with
        // Integer.parseInt before being sent as a numeric receiver id.
        receiveUserIds.add(Integer.parseInt(selectedMember.getId()));
        Map<String, Object> params = new HashMap<>();
        params.put("giftId", gift.getId());
        params.put("giftNum", 1);
        params.put("giftSource", "ROOM");
        params.put("receiveUserIds", receiveUserIds);
        params.put("sourceId", mRoomId);
        params.put("useWallet", false);
        EasyHttp.post(this)
                .api(new RoomSendGiftApi())
                .json(params)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        super.onSucceed(result);
                        ToastUtils.showShort(getString(R.string.activity_room_send_gift_success));
                        // Reload the balance so the coins spent show immediately.
                        getSelfInfo();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Shows the failure's message to the user as a short toast.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    private void getList() {
        EasyHttp.get(this)
                .api(new GiftListApi())
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<Gifts>>(this) {
                    @Override
                    public void onSucceed(HttpData<Gifts> result) {
                        super.onSucceed(result);
                        // Only the first category's gifts are shown, sorted ascending by their
                        // sort value, so sorts 3, 1, 2 display as 1, 2, 3. Each success builds a
                        // new adapter over mList; with no categories, mList is emptied and no
                        // adapter is attached.
                        mList.clear();
                        if (!result.getData().getCategorys().isEmpty()) {
                            List<Gifts.Category.Gift> gifts = result.getData().getCategorys().get(0).getGifts();
                            mList.addAll(gifts);
                            Collections.sort(mList, (o1, o2) -> o1.getSort() - o2.getSort());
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
     * Fetches the current user's profile by the cached id, saves it back into UserCache, and shows
     * the coin balance.
     */
    private void getSelfInfo() {
        EasyHttp.get(this)
                .api(new UserHomeApi(UserCache.getInstance().getCache().id))
                .interceptor(EasyHttpHelper.checkInterceptor())
                .request(new HttpCallback<HttpData<User>>(this) {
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

    /**
     * A null user, passed after a failed request, shows a balance of "0".
     */
    private void showSelfInfo(User user) {
        if (user != null) {
            // 金币余额
            viewBinding.balanceTV.setText(user.getCoin());
        } else {
            viewBinding.balanceTV.setText("0");
        }
    }

    private ArrayList<Gifts.Category.Gift> getTestList() {
        ArrayList<Gifts.Category.Gift> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            Gifts.Category.Gift info = new Gifts.Category.Gift();
            info.setId("100");
            info.setImgUrl("https://wx4.sinaimg.cn/mw1024/006a0Rdhly1g3smnuuu1sj31400u0b29.jpg");
            info.setName("甜蜜520");
            info.setPrice(i * 1000);
            list.add(info);
        }
        return list;
    }
}
