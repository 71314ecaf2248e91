/*
 * Shows a room's mic seats as a RecyclerView list of AgoraMember entries. While the list holds
 * fewer members than wheatTotalNum and needWheatIcon is set, it adds one extra join-mic cell at
 * the end. getItemCount and getItemViewType use the same test, so that extra cell always sits at
 * position datas.size(). addItem inserts new members or rebinds existing ones, with or without a
 * payload, while reAddItems and deleteItem redraw the whole list. A bind carrying the "audio"
 * payload refreshes only the mute icon and the speaking SVGA animation; any other bind redraws the
 * whole cell.
 */
package com.solrivex.afterfifty.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.common.bean.AgoraMember;
import com.solrivex.afterfifty.common.bean.UserInfoListItem;
import com.solrivex.afterfifty.databinding.ItemSpeakerSmallBinding;
import com.solrivex.afterfifty.manager.message.ContextProvider;

import java.util.ArrayList;
import java.util.List;

public class RoomSpeakerSmallAdapter extends BaseRecyclerViewAdapter<AgoraMember, RoomSpeakerSmallAdapter.ViewHolder> {

    /**
     * Seat capacity; while datas holds fewer entries than this, the trailing join cell exists.
     */
    private int wheatTotalNum;

    /**
     * Changing this flag changes getItemCount and the view types, and setNeedWheatIcon sends no
     * notification of that to the list.
     */
    public boolean needWheatIcon = true;
    /**
     * One parser, built from the application context, is shared by every holder for decoding the
     * speaking animation.
     */
    private SVGAParser sParser = new SVGAParser(ContextProvider.getContext());


    /**
     * wheatTotalNum and needWheatIcon together decide whether the join cell is shown; data and
     * listener go to the base adapter.
     */
    public RoomSpeakerSmallAdapter(List<AgoraMember> data, int wheatTotalNum, boolean needWheatIcon, Object listener) {
        super(data, listener);
        this.wheatTotalNum = wheatTotalNum;
        this.needWheatIcon = needWheatIcon;
    }

    /**
     * 视图类型
     */
    private int VIEW_TYPE_SPEAKER = 0;
    /**
     * Returned only for the trailing join cell at position datas.size().
     */
    private int VIEW_TYPE_WHEAT_UP = 1;


    @Override
    public void addItem(AgoraMember user) {
        if (user == null) return;
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // Matching goes through indexOf, so whether a member counts as already present depends on
        // AgoraMember's equals.
        int cPosition = datas.indexOf(user);
        if (cPosition < 0) {
            // The row count is read before the add so the check below can spot the join cell
            // vanishing: with wheatTotalNum 4 and 3 members there are 4 rows; adding a fourth
            // still gives 4 rows, so position 4 is reported removed.
            int count = getItemCount();
            datas.add(user);
            // The member goes in before the trailing mic cell, which is removed once the last
            // seat is taken.
            notifyItemInserted(datas.size() - 1);
            if (getItemCount() == count) notifyItemRemoved(datas.size());
        } else {
            // A known member is replaced in place and its whole cell is rebound.
            datas.set(cPosition, user);
            notifyItemChanged(cPosition);
        }
    }
    /**
     * Takes the same insert path as the one-argument version, but an existing member is rebound
     * with the payload, so the payload overload of onBindViewHolder can take its partial path.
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
     * 重置用户列表
     */
    public void reAddItems(List<AgoraMember> users) {
        // A null list is ignored and the current data stays; an empty list clears every member.
        if (users == null) return;
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // The adapter keeps its own list and copies the given members into it, rather than holding
        // the caller's list.
        datas.clear();
        datas.addAll(users);
        notifyDataSetChanged();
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
            // A null entry ends the search with -1, so members stored after a null are never
            // found.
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
     * Hands out the adapter's own list, so edits made through it send no notifications.
     */
    public List<AgoraMember> getData(){
        return datas;
    }

    @Override
    public void deleteItem(AgoraMember user) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // remove(Object) drops the first equal entry; an absent member changes nothing, yet the
        // list is still fully redrawn.
        int cPosition = datas.indexOf(user);
        if (cPosition >= 0 && cPosition < datas.size()) {
            datas.remove(user);
        }
        notifyDataSetChanged();

    }


    public void setNeedWheatIcon(boolean needWheatIcon) {
        this.needWheatIcon = needWheatIcon;
    }

    /**
     * For example, wheatTotalNum 8 with 5 members gives 6 rows, and with 8 members gives 8 rows.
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
        // Uses the same condition as getItemCount, so position datas.size() is a join cell only
        // when that extra row exists.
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
            // Only the first payload is looked at; "audio" updates the mute icon and animation,
            // and anything else falls back to a full bind.
            if (payloads.get(0).toString().equals("audio")){
                AgoraMember agoraMember = getItemData(position);
                if (agoraMember == null){
                    return;
                }
                holder.mDataBinding.muteIV.setVisibility(agoraMember.getIsMuted() == 1 ? View.VISIBLE : View.GONE);
                // A muted member's speaking animation is stopped at once.
                if (agoraMember.getIsMuted() == 1){
                    holder.mDataBinding.speakAnimView.stopAnimation(true);
                }else {
                    Log.e("SpeakerStatus,Holder",holder.mDataBinding.speakAnimView.isAnimating()+":"+agoraMember.currentIsSpeak);
                    // Decoding starts only when nothing is playing and the member is speaking, so
                    // repeated audio updates do not restart a running animation.
                    if (!holder.mDataBinding.speakAnimView.isAnimating() && agoraMember.currentIsSpeak){
                        // 设置本地资源
                        sParser.decodeFromAssets("speak_anim.svga", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity videoItem) {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                holder.mDataBinding.speakAnimView.setImageDrawable(drawable);
                                holder.mDataBinding.speakAnimView.startAnimation();
                            }

                            @Override
                            public void onError() {
                              holder.mDataBinding.speakAnimView.stopAnimation();
                            }
                        });
                    }
                }
            }else {
                onBindViewHolder(holder,position);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The seat number and default avatar are set first, so a recycled holder drops the
        // previous member's data; the number stays as the label when the member has no user info.
        if (getItemViewType(position) == VIEW_TYPE_SPEAKER) {
            holder.mDataBinding.nameTV.setText(String.valueOf(position + 1));
            holder.mDataBinding.headIV.setImageResource(R.mipmap.ktv_room_speaker_default);
            AgoraMember agoraMember = getItemData(position);
            if (agoraMember == null) {
                return;
            }

            UserInfoListItem infoBean = agoraMember.getUser();
            if (null != infoBean) {
                Glide.with(holder.itemView) // 指定上下文
                        .load(infoBean.getAvatar()) // 要加载的图片（可以是 URL、文件路径、资源 ID 等）
                        .circleCrop() // 设置圆形裁剪
                        .into(holder.mDataBinding.headIV); // 设置图片到 ImageView
                holder.mDataBinding.nameTV.setText(infoBean.getNickname());
            }else {
                holder.mDataBinding.headIV.setImageResource(R.mipmap.ktv_room_speaker_default);
            }
            holder.mDataBinding.muteIV.setVisibility(agoraMember.getIsMuted() == 1 ? View.VISIBLE : View.GONE);

        } else {
            // The join cell reuses the same layout, with a fixed icon and prompt and no mute icon.
            holder.mDataBinding.headIV.setImageResource(R.drawable.ic_wheat);
            holder.mDataBinding.nameTV.setText("点击上麦聊天");
            holder.mDataBinding.muteIV.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewAttachedToWindow(RoomSpeakerSmallAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The listener receives the item at the layout position; for the join cell, that position
        // equals datas.size().
        if (mOnAttachListener != null) {
            mOnAttachListener.onAttach(getItemData(holder.getLayoutPosition()), holder.itemView, holder.getLayoutPosition());
        }
    }


    class ViewHolder extends BaseViewHolder<ItemSpeakerSmallBinding> {

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_speaker_small;
    }
}
