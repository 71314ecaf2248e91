/*
 * Lists plain strings in the msgTV text of item_greeting rows and reports the tapped string to
 * onItemClick. It holds no selection state and never rebinds on its own, so whoever changes mList
 * must notify the adapter.
 */
package com.solrivex.afterfifty.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrivex.afterfifty.R

class GreetingAdapter(
    private val mContext: Context,
    private val mList: MutableList<String>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<GreetingAdapter.ViewHolder>() {

    companion object {
        private val TAG = GreetingAdapter::class.java.simpleName
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(mList.isEmpty()) { return }
        val item = mList[position]
        holder.itemView.findViewById<TextView>(R.id.msgTV).text = item
        // The listener captures the string bound now, so a recycled row reports the value from its
        // latest bind.
        holder.itemView.setOnClickListener {
            onItemClick.invoke(item)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_greeting, parent, false)
        return ViewHolder(view)
    }
}
