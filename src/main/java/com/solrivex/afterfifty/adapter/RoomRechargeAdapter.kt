/*
 * Shows the recharge options, each with a coin amount and a formatted money amount, and keeps the
 * selection in the shared RechargeModel flags. A row click rewrites every model's selected flag,
 * hands the chosen model to onItemClick, then redraws all rows so each background's selected state
 * follows the flags.
 */
package com.solrivex.afterfifty.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.common.model.RechargeModel

/**
 * 充值金额选择
 */
class RoomRechargeAdapter(
    private val mContext: Context,
    private val mList: List<RechargeModel>,
    private val onItemClick: (RechargeModel) -> Unit
) : RecyclerView.Adapter<RoomRechargeAdapter.ViewHolder>() {

    companion object {
        private val TAG = RoomRechargeAdapter::class.java.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_recharge_price, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount returns mList.size, so an empty list produces no rows to bind in the first
        // place.
        if (mList.isNotEmpty()) {
            val model = mList[position]
            holder.itemView.findViewById<TextView>(R.id.priceTV).text = model.coin.toString()
            holder.itemView.findViewById<TextView>(R.id.rmbTV).text =
                mContext.getString(R.string.fragment_mine_13).format(model.getMoney())
            holder.itemView.findViewById<ConstraintLayout>(R.id.bgLL).setSelected(model.selected)
            // Clearing every flag first leaves only the clicked model selected. The callback
            // receives that model already marked. A full refresh is needed because the previously
            // selected row may be anywhere in the list.
            holder.itemView.setOnClickListener {
                for (item in mList) {
                    item.selected = false
                }
                model.selected = true
                onItemClick.invoke(model)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

}
