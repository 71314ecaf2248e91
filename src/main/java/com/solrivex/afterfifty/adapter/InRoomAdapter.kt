/*
 * Renders the people in a room as a circular avatar loaded with Glide and a nickname, and reports
 * taps through onItemClick. It takes no Context and uses the one from the parent or the row view.
 */
package com.solrivex.afterfifty.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.common.bean.InRoom

class InRoomAdapter(
    private val mList: MutableList<InRoom>,
    private val onItemClick: (InRoom) -> Unit
) : RecyclerView.Adapter<InRoomAdapter.ViewHolder>() {

    // Set up in onCreateViewHolder
    private lateinit var circleCrop: RequestOptions

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Reads circleCrop, which is only assigned in onCreateViewHolder. This works because
     * RecyclerView creates a holder before binding one; an earlier read would throw
     * UninitializedPropertyAccessException.
     */
    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(mList.isEmpty()) { return }
        val item = mList[position]
        Glide.with(holder.itemView.context).load(item.avatar)
            .apply(circleCrop)
            .into(holder.itemView.findViewById<ImageView>(R.id.avatarIV))
        holder.itemView.findViewById<TextView>(R.id.nickNameTV).text = item.nickname
        holder.itemView.setOnClickListener {
            onItemClick.invoke(item)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each new holder replaces circleCrop with an equal options object, so every bind applies
        // the same circle transform.
        circleCrop = RequestOptions.bitmapTransform(CircleCrop())
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_in_room, parent, false)
        return ViewHolder(view)
    }
}
