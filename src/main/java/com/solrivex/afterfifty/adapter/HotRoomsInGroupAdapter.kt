/*
 * Shows each HotInRoomsInGroup entry as a row with its name and its wheatNum and userNum counts,
 * and passes the tapped entry to onItemClick.
 */
package com.solrivex.afterfifty.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.common.bean.HotInRoomsInGroup

class HotRoomsInGroupAdapter(
    private val mContext: Context,
    private val mList: MutableList<HotInRoomsInGroup>,
    private val onItemClick: (HotInRoomsInGroup) -> Unit
) : RecyclerView.Adapter<HotRoomsInGroupAdapter.ViewHolder>() {

    companion object {
        private val TAG = HotRoomsInGroupAdapter::class.java.simpleName
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(mList.isEmpty()) { return }
        val item = mList[position]
        // The counts are numbers, so they are turned into strings first. Passing an Int straight
        // to setText would be read as a string resource id.
        holder.itemView.findViewById<TextView>(R.id.wheatNumTV).text = item.wheatNum.toString()
        holder.itemView.findViewById<TextView>(R.id.userNumTV).text = item.userNum.toString()
        holder.itemView.findViewById<TextView>(R.id.roomNameTV).text = item.name
        holder.itemView.setOnClickListener {
            onItemClick.invoke(item)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating against parent with attachToRoot false lets the row use layout params from
        // parent, while RecyclerView attaches the view itself.
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_hot_rooms_in_group, parent, false)
        return ViewHolder(view)
    }
}
