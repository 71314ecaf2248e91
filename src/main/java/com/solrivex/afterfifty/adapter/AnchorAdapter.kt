/*
 * Shows a list of AgoraMember rows, each with a name, a circle-cropped avatar and a selectable
 * background, and lets one row at a time be chosen. A row click clears isSelected on every member
 * in the shared list and marks the clicked one. It then hands that member to onItemClick and
 * rebinds all rows, so the backgrounds show the new choice.
 */
package com.solrivex.afterfifty.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.common.bean.AgoraMember
import com.solrivex.glide.util.GlideUtils

class AnchorAdapter(
    private val mContext: Context,
    private val mList: List<AgoraMember>,
    private val onItemClick: (AgoraMember) -> Unit
) : RecyclerView.Adapter<AnchorAdapter.ViewHolder>() {

    companion object {
        private val TAG = AnchorAdapter::class.java.simpleName
    }

    /**
     * Keeps no view references, so onBindViewHolder finds each child with findViewById on every
     * bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(mList.isEmpty()) { return }
        val item = mList[position]
        if(item.user != null) {
            holder.itemView.findViewById<TextView>(R.id.nameTV).text = item.user!!.nickname
            Glide.with(mContext).load(item.user!!.avatar).circleCrop().into(holder.itemView.findViewById<ImageView>(R.id.imgIV))
            holder.itemView.findViewById<ConstraintLayout>(R.id.bgLL).isSelected = item.isSelected
        }else {
            // Without a user, the row shows its position in place of a name, for example "2" for
            // the third row, and a bundled default picture.
            holder.itemView.findViewById<TextView>(R.id.nameTV).text = position.toString()
            GlideUtils.loadImg(mContext, R.mipmap.ktv_room_speaker_default, holder.itemView.findViewById<ImageView>(R.id.imgIV))
        }
        holder.itemView.setOnClickListener {
            for(obj in mList) { obj.isSelected = false }
            item.isSelected = true
            onItemClick.invoke(item)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_anchor, parent, false)
        return ViewHolder(view)
    }
}
