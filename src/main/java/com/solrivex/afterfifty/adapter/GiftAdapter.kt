/*
 * Lists gifts with name, formatted price and image, and keeps choosing a gift apart from sending
 * it. Tapping a row makes it the only selected gift in the shared list and rebinds everything. The
 * selected row is then scaled up and shows its send button, and only a tap on that button passes
 * the gift to onItemClick.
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
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.common.bean.Gifts
import com.solrivex.glide.util.GlideUtils

class GiftAdapter(
    private val mContext: Context,
    private val mList: MutableList<Gifts.Category.Gift>,
    private val onItemClick: (Gifts.Category.Gift) -> Unit
) : RecyclerView.Adapter<GiftAdapter.ViewHolder>() {

    companion object {
        private val TAG = GiftAdapter::class.java.simpleName
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(mList.isEmpty()) { return }
        val item = mList[position]
        holder.itemView.findViewById<TextView>(R.id.nameTV).text = item.name
        // The price is inserted through the activity_room_gift_6 format string, so a placeholder
        // there that does not fit the type of price makes String.format throw.
        holder.itemView.findViewById<TextView>(R.id.priceIV).text = String.format(mContext.getString(R.string.activity_room_gift_6), item.price)
        GlideUtils.loadImg(mContext, item.imgUrl, holder.itemView.findViewById<ImageView>(R.id.imgIV))
        holder.itemView.findViewById<ConstraintLayout>(R.id.bgLL).isSelected = item.selected
        // Both branches set the scale and the button visibility because a recycled row keeps
        // whatever a previous bind left. A 1.13 scale draws a row that is 100 px wide at about 113
        // px, around its centre.
        if(item.selected) {
            holder.itemView.scaleX = 1.13f
            holder.itemView.scaleY = 1.13f
            holder.itemView.findViewById<TextView>(R.id.sendGiftIV).visibility = View.VISIBLE
        }else {
            holder.itemView.scaleX = 1f
            holder.itemView.scaleY = 1f
            holder.itemView.findViewById<TextView>(R.id.sendGiftIV).visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            for(gift in mList) { gift.selected = false }
            item.selected = true
            notifyDataSetChanged()
        }
        holder.itemView.findViewById<TextView>(R.id.sendGiftIV).setOnClickListener {
            onItemClick.invoke(item)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_gift, parent, false)
        return ViewHolder(view)
    }
}
