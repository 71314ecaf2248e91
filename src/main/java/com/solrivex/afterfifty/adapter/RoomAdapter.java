/*
 * Binds recommended room cards. Each card shows a voice or video type icon and background, the
 * occupancy, an interest label taken from the cached config, the distance and the name. It also
 * shows the first friend inside the room, with the full friends list passed to Top3UserView.
 * Tapping a card opens MediaRoomActivity with the room id.
 */
package com.solrivex.afterfifty.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.activity.media.MediaRoomActivity;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.afterfifty.common.cache.ConfigCache;
import com.solrivex.afterfifty.common.model.RoomItemModel;
import com.solrivex.afterfifty.view.Top3UserView;
import com.solrivex.base.util.ListUtil;
import com.solrivex.glide.util.GlideUtils;

import java.util.List;

public class RoomAdapter extends LoadMoreAdapter<RoomItemModel, BaseViewHolder> {
    public RoomAdapter(List<RoomItemModel> data) {
        super(R.layout.item_recommend_room_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RoomItemModel model) {
        setViewShadow(holder.itemView);
        ImageView ivTypeIcon = holder.findView(R.id.ivTypeIcon);
        TextView tvNum = holder.findView(R.id.tvNum);
        TextView tvNumAll = holder.findView(R.id.tvNumAll);
        TextView tvLabel = holder.findView(R.id.tvLabel);
        TextView tvDistance = holder.findView(R.id.tvDistance);
        TextView tvTitle = holder.findView(R.id.tvTitle);
        ImageView ivAvatar = holder.findView(R.id.ivAvatar);
        Top3UserView top3User = holder.findView(R.id.top3User);
        TextView tvDes = holder.findView(R.id.tvDes);
        ConstraintLayout clNormal = holder.findView(R.id.clNormal);
        ImageView ivTypePic = holder.findView(R.id.ivTypePic);

        // Every non-voice room is drawn with the video icon and background.
        if (model.isVoiceRoom()) {
            ivTypeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_room_type_voice));
            ivTypePic.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.icon_room_type_voice_bg));
        } else {
            ivTypeIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.ic_room_type_video));
            ivTypePic.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.icon_room_type_video_bg));
        }
        // The user count fills the fragment_recommend_4 format string.
        tvNum.setText(String.format(getContext().getString(R.string.fragment_recommend_4), model.userNum));
        tvNumAll.setText(model.getNumAll());

        //设置label
        if (ConfigCache.getInstance().getCache().interestLabels != null) {
            // The label title is looked up by the model's label key in the cached interestLabels.
            // The same title then chooses the text color, the background and the text.
            String tagTitle = ConfigCache.getInstance().getCache().interestLabels.get(model.label);
            tvLabel.setTextColor(User.getLabelTxtColor(getContext(), tagTitle));
            tvLabel.setBackgroundResource(User.getLabelTxtBg(tagTitle));
            tvLabel.setText(tagTitle);
        }
        //动态更新距离
        tvDistance.setText(model.getDistance(getContext()));
        tvTitle.setText(model.name);

        //是否有推荐好友
        if (!ListUtil.isEmptyOrNull(model.friends)) {
            clNormal.setVisibility(View.VISIBLE);
            String recommendFriend = model.friends.get(0).nickname;
            tvDes.setText(String.format(getContext().getString(R.string.fragment_recommend_5), recommendFriend));
            //显示好友的头像
            GlideUtils.loadImg(getContext(), model.friends.get(0).getAvatar(), ivAvatar);
        } else {
            // INVISIBLE keeps the block's space in the layout, unlike GONE, so cards keep the same
            // height with or without friends.
            clNormal.setVisibility(View.INVISIBLE);
        }
        //显示最多三个用户
        top3User.setData(model.friends);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(),MediaRoomActivity.class);
                // The extra "data" carries the room id for the room screen.
                intent.putExtra("data",model.id);
                getContext().startActivity(intent);
            }
        });

    }

}
