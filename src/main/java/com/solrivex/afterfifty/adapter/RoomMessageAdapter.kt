/*
 * Inflates item_room_message rows for RoomMessage.XxlInfo entries and only wires up taps, passing
 * the entry to onItemClick. onBindViewHolder writes nothing into the row, so every row shows the
 * layout as inflated, whatever its entry holds.
 */
package com.solrivex.afterfifty.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.common.bean.RoomMessage

class RoomMessageAdapter(
    private val mContext: Context,
    private val mList: MutableList<RoomMessage.XxlInfo>,
    private val onItemClick: (RoomMessage.XxlInfo) -> Unit
) : RecyclerView.Adapter<RoomMessageAdapter.ViewHolder>() {

    companion object {
        private val TAG = RoomMessageAdapter::class.java.simpleName
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(mList.isEmpty()) { return }
        val item = mList[position]
        // A listener is set on each bind, replacing the one a recycled row had, so a tap reports
        // the entry currently shown there.
        holder.itemView.setOnClickListener {
            onItemClick.invoke(item)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_room_message, parent, false)
        return ViewHolder(view)
    }
}
