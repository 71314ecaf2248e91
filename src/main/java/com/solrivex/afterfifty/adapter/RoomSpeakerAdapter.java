/*
 * Shows the mic seats of a room: one row per AgoraMember, plus a trailing cell for taking the mic
 * while seats remain and needWheatIcon is true. getItemCount and getItemViewType both compare
 * datas.size() with wheatTotalNum, so adding a member can remove the trailing cell, which addItem
 * accounts for in its notifications. A full bind draws the avatar, nickname and mute icon. An
 * "audio" payload rebinds only the mute icon and the speaking animation, which is decoded from an
 * SVGA asset. Taps come from the base class, and the attach listener is called from
 * onViewAttachedToWindow.
 */
package com.solrivex.afterfifty.adapter;

import android.content.Context;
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
import com.solrivex.afterfifty.databinding.ItemSpeakerBigBinding;
import com.solrivex.afterfifty.manager.message.ContextProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 房间内大尺寸用户adapter
 */
public class RoomSpeakerAdapter extends BaseRecyclerViewAdapter<AgoraMember, RoomSpeakerAdapter.ViewHolder> {

    /**
     * Number of seats; the trailing cell exists only while there are fewer members than this.
     */
    private int wheatTotalNum;
    /**
     * Changing this alters getItemCount, but neither the field nor its setter notifies, so the
     * list must be refreshed afterwards.
     */
    public boolean needWheatIcon = true; //是否需要上麦

    public RoomSpeakerAdapter(List<AgoraMember> datas, int wheatTotalNum, boolean needWheatIcon, Object listener) {
        super(datas, listener);
        this.wheatTotalNum = wheatTotalNum;
        this.needWheatIcon = needWheatIcon;
    }

    @Override
    public void addItem(AgoraMember data) {
        // Null members are ignored here, unlike in the base class.
        if (data == null) {
            return;
        }
        if (datas == null) {
            datas = new ArrayList<>();
        }
        int index = datas.indexOf(data);
        if (index < 0) {
            int count = getItemCount();
            datas.add(data);
            // The member goes in before the trailing mic cell, which is removed once the last
            // seat is taken.
            notifyItemInserted(datas.size() - 1);
            // Example with 3 seats: 2 members give a count of 3 (2 plus the cell). Adding a third
            // makes 3 members and no cell, so the count stays 3 and the old cell position 3 is
            // notified as removed. With 1 member, the count goes from 2 to 3 and nothing is
            // removed.
            if (getItemCount() == count) notifyItemRemoved(datas.size());
        } else {
            datas.set(index, data);
            notifyItemChanged(index);
        }
    }

    @Override
    public void addItem(AgoraMember data, String like) {
        if (data == null) {
            return;
        }
        if (datas == null) {
            datas = new ArrayList<>();
        }
        int index = datas.indexOf(data);
        if (index < 0) {
            int count = getItemCount();
            datas.add(data);
            notifyItemInserted(datas.size() - 1);
            // Same seat handling as addItem; only an update of an existing member carries the like
            // payload.
            if (getItemCount() == count) notifyItemRemoved(datas.size());
        } else {
            datas.set(index, data);
            notifyItemChanged(index, like);
        }
    }

    //在一些对于列表顺序有要求的操作，需要注意使用此方法
    public void reAddItems(List<AgoraMember> data) {
        // Replaces the contents in place, keeping the same list instance that getData hands out; a
        // null argument leaves the list unchanged.
        if (data == null) {
            return;
        }
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.clear();
        datas.addAll(data);
        notifyDataSetChanged();
    }

    //如果存在，返回index
    public int checkItemExitByUserId(String userId) {
        if (datas == null || datas.isEmpty()) {
            return -1;
        }
        if (TextUtils.isEmpty(userId)) {
            return -1;
        }
        // A linear search by getId; the first null entry ends the search with -1.
        for (int i = 0; i < datas.size(); i++) {
            AgoraMember member = datas.get(i);
            if (datas.get(i) == null) {
                return -1;
            }
            if (member.getId().equals(userId)) {
                return i;
            }
        }
        return -1;
    }

    public List<AgoraMember> getData() {
        // Returns the live backing list, not a copy, so changes made through it bypass the notify
        // calls.
        return datas;
    }

    @Override
    public void deleteItem(AgoraMember data) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        int posion = datas.indexOf(data);
        if (posion >= 0 && posion < datas.size()) {
            datas.remove(data);
        }
        // A full refresh is always notified, even when nothing matched. This also covers the
        // trailing cell coming back once a seat frees up.
        notifyDataSetChanged();
    }

    public void setNeedWheatIcon(boolean needWheatIcon) {
        this.needWheatIcon = needWheatIcon;
    }

    @Override
    public int getItemCount() {
        // Example: 8 seats, 5 members and needWheatIcon true give 6 rows; with 8 members, or with
        // needWheatIcon false, the count is simply the number of members.
        if (datas.size() < wheatTotalNum && needWheatIcon) {
            return datas.size() + 1;
        } else {
            return datas.size();
        }
    }

    private int VIEW_TYPE_SPEAKER = 0;
    private int VIEW_TYPE_WHEAT_UP = 1;

    @Override
    public int getItemViewType(int position) {
        if (datas.size() < wheatTotalNum && needWheatIcon) {
            // The cell sits at position datas.size(), directly after the last member.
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
    public ViewHolder createHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    /**
     * A single parser is built with the application-level context from ContextProvider and reused
     * for every decode.
     */
    SVGAParser sParser = new SVGAParser(ContextProvider.getContext());


    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Empty payloads mean a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is checked; "audio" does a partial update, and any other
            // payload falls back to a full bind.
            if (payloads.get(0).toString().equals("audio")) {
                //相当于局部刷新
                AgoraMember member = getItemData(position);
                if (member == null) {
                    return;
                }
                //此时设置静音
                holder.mDataBinding.muteIV.setVisibility(member.getIsMuted() == 1 ? View.VISIBLE : View.GONE);
                Log.e("SpeakerStatus,member2", member.toString());
                // A muted member's speaking animation is stopped.
                if (member.getIsMuted() == 1) {
                    holder.mDataBinding.speakAnimView.stopAnimation(true);

                } else {
                    Log.e("SpeakerStatus,Holder", holder.mDataBinding.speakAnimView.isAnimating() + ":" + member.currentIsSpeak);
                    // The animation starts only if it is not already running and the member is
                    // speaking, so repeated "audio" payloads do not restart it.
                    if (!holder.mDataBinding.speakAnimView.isAnimating() && member.currentIsSpeak) {


                        // The asset is decoded asynchronously on each start, and the drawable is
                        // set and played in the callback.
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
            } else {
                onBindViewHolder(holder, position);
            }
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Speaker rows first reset to the seat number (position 0 shows "1") and the default head.
        // If there is no member, those values stay.
        if (getItemViewType(position) == VIEW_TYPE_SPEAKER) {
            //适配麦位上麦下麦
            holder.mDataBinding.nameTV.setText(String.valueOf(position + 1));
            holder.mDataBinding.headIV.setImageResource(R.mipmap.ktv_room_speaker_default);
            AgoraMember member = getItemData(position);
            if (member == null) {
                return;
            }
            Context context = holder.itemView.getContext();
            UserInfoListItem userInfo = member.getUser();
            // With user info present, the avatar is loaded as a circle and the nickname replaces
            // the seat number; otherwise the default head stays.
            if (userInfo != null) {
                Glide.with(holder.itemView)
                        .load(userInfo.getAvatar())
                        .circleCrop()
                        .into(holder.mDataBinding.headIV);
                holder.mDataBinding.nameTV.setText(userInfo.getNickname());
            } else {
                holder.mDataBinding.headIV.setImageResource(R.mipmap.ktv_room_speaker_default);
            }
            //控制静音显示
            holder.mDataBinding.muteIV.setVisibility(member.getIsMuted() == 1 ? View.VISIBLE : View.GONE);
        } else {
            // The trailing cell shows the mic icon and a fixed label, and always hides the mute
            // icon.
            holder.mDataBinding.headIV.setImageResource(R.drawable.ic_wheat);
            holder.mDataBinding.nameTV.setText("\u70b9\u51fb\u4e0a\u9ea6\u804a\u5929");
            holder.mDataBinding.muteIV.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewAttachedToWindow(RoomSpeakerAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (mOnAttachListener != null) {
            // getLayoutPosition is used; for the trailing cell getItemData returns null, so the
            // listener receives a null member.
            mOnAttachListener.onAttach(getItemData(holder.getLayoutPosition()), holder.itemView, holder.getLayoutPosition());
        }
    }


    /**
     * A non-static inner holder typed to ItemSpeakerBigBinding, which supplies the headIV, nameTV,
     * muteIV and speakAnimView fields used above.
     */
    class ViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder<ItemSpeakerBigBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getLayoutId() {
        // Both view types share this layout, and createHolder ignores viewType.
        return R.layout.item_speaker_big;
    }
}
