/*
 * Binds group list rows with the avatar, name, introduction, member count, the first recommended
 * friend and the distance. A tap asks the server whether the current user already belongs to the
 * group. Members are routed into the group conversation, and everyone else goes to
 * NotJoinedGroupActivity with the group id, name and member count. Requests are scoped to the
 * supplied LifecycleOwner and report through the supplied OnHttpListener.
 */
package com.solrivex.afterfifty.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.NotJoinedGroupActivity;
import com.solrivex.afterfifty.api.GroupInGroupApi;
import com.solrivex.afterfifty.common.EasyHttpHelper;
import com.solrivex.afterfifty.common.model.GroupItemModel;
import com.solrivex.base.util.ListUtil;
import com.solrivex.glide.util.GlideUtils;
import com.solrivex.im.IMManager;
import com.solrivex.network.easyhttp.model.HttpData;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class GroupAdapter extends LoadMoreAdapter<GroupItemModel, BaseViewHolder> {

    /**
     * Scopes the membership request to the owning screen.
     */
    private LifecycleOwner mLifecycleOwner;
    /**
     * Handed to every HttpCallback so that shared success and failure handling runs before this
     * adapter's own.
     */
    private OnHttpListener mOnHttpListener;

    public GroupAdapter(List<GroupItemModel> data, LifecycleOwner lifecycleOwner, OnHttpListener onHttpListener) {
        super(R.layout.item_same_city_group_list, data);
        this.mLifecycleOwner = lifecycleOwner;
        this.mOnHttpListener = onHttpListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupItemModel model) {
        // The shadow is applied on every bind, including to recycled views.
        setViewShadow(holder.itemView);
        ImageView ivAvatar = holder.findView(R.id.ivAvatar);
        TextView tvTitle = holder.findView(R.id.tvTitle);
        TextView tvNum = holder.findView(R.id.tvNum);
        TextView tvDes = holder.findView(R.id.tvDes);
        TextView tvDes2 = holder.findView(R.id.tvDes2);
        TextView tvDistance = holder.findView(R.id.tvDistance);

        //是否有头像
        GlideUtils.loadImg(getContext(), model.getAvatar(), ivAvatar);
        tvTitle.setText(model.name);
        tvDes.setText(model.introduction);
        tvNum.setText(model.getUserNum());


        // Only the first friend's nickname is shown. The line is hidden when there are no friends,
        // so a recycled row does not keep text from an earlier group.
        if (!ListUtil.isEmptyOrNull(model.friends)) {
            tvDes2.setVisibility(View.VISIBLE);
            String recommendFriend = model.friends.get(0).nickname;
            tvDes2.setText(String.format(getContext().getString(R.string.fragment_recommend_11), recommendFriend));
        } else {
            tvDes2.setVisibility(View.GONE);
        }
        //动态更新距离
        tvDistance.setText(model.getDistance(getContext()));
        // The listener is replaced on each bind, so it always captures the model currently shown
        // in the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkJoinedGroup(model.id, model.userNum, model.name);
            }
        });
    }

    //查询是否在群聊里面开启会话
    private void checkJoinedGroup(int groupId, int userNum, String groupName) {
        // Tied to the lifecycle owner so the request stops with that screen. The interceptor
        // screens the response; a member opens the conversation, keyed by the group id as text,
        // anyone else the preview with its join button.
        EasyHttp.get(mLifecycleOwner).api(new GroupInGroupApi(groupId)).interceptor(EasyHttpHelper.checkInterceptor()).request(new HttpCallback<HttpData<Boolean>>(mOnHttpListener) {
            @Override
            public void onSucceed(HttpData<Boolean> result) {
                super.onSucceed(result);
                // Boolean.TRUE.equals treats a null payload the same as false, so a missing answer
                // leads to the not-joined screen.
                if (!Boolean.TRUE.equals(result.getData())) {
                    // The extras "data", "name" and "num" carry the group id, the group name and
                    // the member count.
                    getContext().startActivity(new Intent(getContext(), NotJoinedGroupActivity.class).putExtra("data", groupId).putExtra("name", groupName).putExtra("num", userNum));
                    return;
                }
                IMManager.Companion.getInstance().routeToConversationActivity(getContext(), Conversation.ConversationType.GROUP, String.valueOf(groupId));
            }

            @Override
            public void onFail(Exception e) {
                // Failure handling is left entirely to the shared listener passed to the callback.
                super.onFail(e);
            }
        });
    }
}
