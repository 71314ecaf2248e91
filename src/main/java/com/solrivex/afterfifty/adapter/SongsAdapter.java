/*
 * Binds karaoke song rows in a load-more list, all using one item layout. Each row shows the name
 * and singer, a poster with rounded corners, and a choose button whose state depends on whether
 * RoomManager already has the song in its order list.
 */
package com.solrivex.afterfifty.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.common.bean.KTVSongItem;
import com.solrivex.afterfifty.manager.RoomManager;

import java.util.List;

public class SongsAdapter extends LoadMoreAdapter<KTVSongItem, BaseViewHolder> {

    public SongsAdapter(List<KTVSongItem> list) {
        super(R.layout.ktv_item_choose_song_list, list);
    }
    @Override
    protected int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
    @Override
    protected void convert(BaseViewHolder holder, KTVSongItem item) {
        // A null item returns early, so the row keeps whatever it showed last.
        if (item == null) return;
        TextView tvName = holder.findView(R.id.tvName);
        TextView btChooseSong = holder.findView(R.id.btChooseSong);
        ImageView ivPoster = holder.findView(R.id.iv);
        Context context = getContext();

        // A song named A by singer B shows "A-B"; string concatenation turns a null part into
        // "null".
        tvName.setText(item.getName() + "-" + item.getSinger());
        Glide.with(holder.itemView) // 指定上下文
                .load(item.getPoster()) // 要加载的图片（可以是 URL、文件路径、资源 ID 等）
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))) // 设置圆角半径为 10px
                .into(ivPoster); // 设置图片到 ImageView
        // 已在点歌列表中的歌曲不可再点
        if (RoomManager.Instance(context).isInMusicOrderList(item)) {
            // Both the enabled state and the label are set in each branch, so a recycled row never
            // keeps the other state.
            btChooseSong.setEnabled(false);
            btChooseSong.setText("已点");
        } else {
            btChooseSong.setEnabled(true);
            btChooseSong.setText("点歌");
        }


    }




}
