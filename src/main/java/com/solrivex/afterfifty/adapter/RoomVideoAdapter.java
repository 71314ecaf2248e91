/*
 * Shows a room's seats as video tiles for AgoraMember entries, adding one trailing join cell while
 * fewer members than wheatTotalNum are listed and needWheatIcon is set. getItemCount and
 * getItemViewType use the same test, so the join cell is always at position datas.size(). A full
 * bind builds a fresh SurfaceView for each member and hands it to the RtcEngine. It uses the local
 * video setup when the member's id matches the user cached at construction, and the remote setup
 * otherwise. An "audio" payload updates only the mute icon.
 */
package com.solrivex.afterfifty.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.common.bean.AgoraMember;
import com.solrivex.afterfifty.common.bean.UserInfoListItem;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.databinding.ItemRoomVideoBinding;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;

import java.util.ArrayList;
import java.util.List;

public class RoomVideoAdapter extends BaseRecyclerViewAdapter<AgoraMember, RoomVideoAdapter.ViewHolder> {

    /**
     * Seat capacity; while datas holds fewer entries than this, the trailing join cell exists.
     */
    private int wheatTotalNum;

    public boolean needWheatIcon = true;
    /**
     * Engine passed in by the caller; every full speaker bind attaches a video canvas to it.
     */
    private RtcEngine mRtcEngine;
    /**
     * Read once in the constructor, so a later change in UserCache is not seen here; it must be
     * non-null, because binding calls equals on it.
     */
    private String currentUserId;


    public RoomVideoAdapter(List<AgoraMember> data, int wheatTotalNum, boolean needWheatIcon, RtcEngine mRtcEngine,Object listener) {
        super(data, listener);
        this.wheatTotalNum = wheatTotalNum;
        this.needWheatIcon = needWheatIcon;
        this.mRtcEngine = mRtcEngine;
        currentUserId = UserCache.getInstance().getId();
    }

    /**
     * 视图类型
     */
    private int VIEW_TYPE_SPEAKER = 0;
    private int VIEW_TYPE_WHEAT_UP = 1;


    /**
     * Members are matched through indexOf, so what counts as already present depends on
     * AgoraMember's equals.
     */
    @Override
    public void addItem(AgoraMember user) {
        if (user == null) return;
        if (datas == null) {
            datas = new ArrayList<>();
        }
        int cPosition = datas.indexOf(user);
        if (cPosition < 0) {
            // With wheatTotalNum 4 and 3 members there are 4 rows; after the add there are still
            // 4, so the join cell at position 4 is reported removed.
            int count = getItemCount();
            datas.add(user);
            // The member goes in before the trailing mic cell, which is removed once the last
            // seat is taken.
            notifyItemInserted(datas.size() - 1);
            if (getItemCount() == count) notifyItemRemoved(datas.size());
        } else {
            // A known member is replaced in place and fully rebound, which also rebuilds its video
            // surface.
            datas.set(cPosition, user);
            notifyItemChanged(cPosition);
        }
    }
    /**
     * Same as the one-argument version, except an existing member is rebound with the payload so
     * only its mute icon changes.
     */
    @Override
    public void addItem(AgoraMember user,String audioPayload) {
        if (user == null) return;
        if (datas == null) {
            datas = new ArrayList<>();
        }
        int cPosition = datas.indexOf(user);
        if (cPosition < 0) {
            int count = getItemCount();
            datas.add(user);
            notifyItemInserted(datas.size() - 1);
            if (getItemCount() == count) notifyItemRemoved(datas.size());
        } else {
            datas.set(cPosition, user);
            notifyItemChanged(cPosition,audioPayload);
        }
    }



    /**
     * 判断用户id 是否已经加入
     */
    public int checkItemExitByUserId(String userId) {
        // Returns -1 when there is no data, the id is empty, or no member matches.
        if (datas == null || datas.isEmpty() || TextUtils.isEmpty(userId)) {
            return -1;
        }
        for (int i = 0; i < datas.size(); i++) {
            AgoraMember agoraMember = datas.get(i);
            // A null entry ends the search with -1, so members stored after it are never found.
            if (datas.get(i) == null){
                return -1;
            }
            if (agoraMember.getId().equals(userId)){
                return i;
            }

        }
        return -1;
    }

    /**
     * Returns the adapter's own list, so edits made through it send no notifications.
     */
    public List<AgoraMember> getData(){
        return datas;
    }

    @Override
    public void deleteItem(AgoraMember user) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // remove(Object) drops the first equal entry; an absent member changes nothing, yet every
        // tile is rebound, which creates new surfaces.
        int cPosition = datas.indexOf(user);
        if (cPosition >= 0 && cPosition < datas.size()) {
            datas.remove(user);
        }
        notifyDataSetChanged();

    }


    /**
     * Changes the row count and view types without notifying the list.
     */
    public void setNeedWheatIcon(boolean needWheatIcon) {
        this.needWheatIcon = needWheatIcon;
    }

    /**
     * For example, wheatTotalNum 6 with 2 members gives 3 rows, and with 6 members gives 6 rows.
     */
    @Override
    public int getItemCount() {
        /**
         * 真实数据列表不够最大展示多少话筒的时候，末尾展示上麦icon，点击上麦
         */
        if (datas.size() < wheatTotalNum && needWheatIcon) {
            return datas.size() + 1;
        }
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors getItemCount's condition, so position datas.size() is a join cell only when that
        // extra row exists.
        if (datas.size() < wheatTotalNum && needWheatIcon) {
            if (position == datas.size()) {
                return VIEW_TYPE_WHEAT_UP;
            } else {
                return VIEW_TYPE_SPEAKER;
            }
        } else {
            return VIEW_TYPE_SPEAKER;
        }
    }

    @Override
    public ViewHolder createHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }else{
            // Only the first payload is examined; "audio" touches the mute icon alone and leaves
            // the video surface in place.
            if (payloads.get(0).toString().equals("audio")){
                AgoraMember agoraMember = getItemData(position);
                if (agoraMember == null){
                    return;
                }
                holder.mDataBinding.muteIV.setVisibility(agoraMember.getIsMuted() == 1 ? View.VISIBLE : View.GONE);
            }else {
                onBindViewHolder(holder,position);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_SPEAKER) {
            // Every visibility is set explicitly because a recycled holder may last have shown the
            // join cell, and the surface of an earlier bind is taken out.
            holder.mDataBinding.joinChat.setVisibility(View.GONE);
            holder.mDataBinding.nameTV.setVisibility(View.VISIBLE);
            holder.mDataBinding.headIV.setVisibility(View.VISIBLE);
            holder.mDataBinding.muteIV.setVisibility(View.VISIBLE);
            holder.mDataBinding.videoContainer.setVisibility(View.VISIBLE);
            holder.mDataBinding.videoContainer.removeAllViews();
            // The seat number (position + 1) stays as the label when the member has no user info.
            holder.mDataBinding.nameTV.setText(String.valueOf(position + 1));
            holder.mDataBinding.headIV.setImageResource(R.mipmap.ktv_room_speaker_default);

            AgoraMember agoraMember = getItemData(position);
            if (agoraMember == null) {
                return;
            }

            Context context = holder.itemView.getContext();
            UserInfoListItem infoBean = agoraMember.getUser();
            if (null != infoBean ) {
                Glide.with(holder.itemView) // 指定上下文
                        .load(infoBean.getAvatar()) // 要加载的图片（可以是 URL、文件路径、资源 ID 等）
                        .circleCrop() // 设置圆形裁剪
                        .into(holder.mDataBinding.headIV); // 设置图片到 ImageView
                holder.mDataBinding.nameTV.setText(infoBean.getNickname());
            }else {
                holder.mDataBinding.headIV.setImageResource(R.mipmap.ktv_room_speaker_default);
            }
            // The mute icon was made visible above, and is then shown or hidden from the member's
            // mute flag.
            holder.mDataBinding.muteIV.setVisibility(agoraMember.getIsMuted() == 1 ? View.VISIBLE : View.GONE);
            FrameLayout container = holder.mDataBinding.videoContainer;
            // A new SurfaceView is added on each full bind, into the container cleared above.
            SurfaceView surfaceV = new SurfaceView(context);
            // Puts this surface above other SurfaceViews in the window, while it still sits behind
            // the window's normal views.
            surfaceV.setZOrderMediaOverlay(true);
            container.addView(surfaceV);
            // The member id must be numeric, because Integer.parseInt throws NumberFormatException
            // otherwise; the local user gets the local setup and every other member gets the
            // remote one.
            if (currentUserId.equals(agoraMember.getId())){
                mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceV, 1,Integer.parseInt(agoraMember.getId())));
            }else {
                mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceV, 1, 1,Integer.parseInt(agoraMember.getId())));
            }

        } else {
            // The join cell hides the video container and the member views, and shows only the
            // join prompt.
            holder.mDataBinding.joinChat.setVisibility(View.VISIBLE);
            holder.mDataBinding.nameTV.setVisibility(View.GONE);
            holder.mDataBinding.headIV.setVisibility(View.GONE);
            holder.mDataBinding.muteIV.setVisibility(View.GONE);
            holder.mDataBinding.videoContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewAttachedToWindow(RoomVideoAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (mOnAttachListener != null) {
            // For the join cell, the layout position equals datas.size().
            mOnAttachListener.onAttach(getItemData(holder.getLayoutPosition()), holder.itemView, holder.getLayoutPosition());
        }
    }


    protected class ViewHolder extends BaseViewHolder<ItemRoomVideoBinding> {

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_room_video;
    }
}
