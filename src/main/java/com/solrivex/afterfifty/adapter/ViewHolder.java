/*
 * Row holder typed to the ItemRoomVideoBinding view binding; it passes the row view straight to
 * the base holder.
 */
package com.solrivex.afterfifty.adapter;

import android.view.View;

import com.solrivex.afterfifty.databinding.ItemRoomVideoBinding;

class ViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder<ItemRoomVideoBinding> {

    public ViewHolder(View view) {
        super(view);
    }
}
