/*
 * Shows a room's newest messages in a RecyclerView, newest first. Both appendData overloads go
 * through the list version, which puts items at the front of the shared mData list and reports the
 * inserted range at index 0. Each row inflates item_room_message, and RoomInfoParser fills its
 * text.
 */
package com.live.zego.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.common.bean.RoomMessage
import com.solrivex.afterfifty.manager.message.RoomInfoParser

/**
 * 房间最新消息的列表
 */
class NewMsgAdapter(val messageListView: RecyclerView, val mData: ArrayList<RoomMessage>): RecyclerView.Adapter<NewMsgAdapter.NewMsgViewHolder>() {

    /**
     * 插入数据到数组的头部
     */
   public fun appendData(newData: ArrayList<RoomMessage>?){
       // A null or empty batch changes nothing and sends no notification.
       if(!newData.isNullOrEmpty()) {
           // Inserting at index 0 keeps the batch's own order, so adding [c, d] in front of [a, b]
           // gives [c, d, a, b]. The range notification must use the same start index and count.
           mData.addAll(0, newData)
           notifyItemRangeInserted(0, newData.size)
       }
   }

    /**
     * 插入数据到数组
     */
    public fun appendData(newData: RoomMessage){
        // The single message is wrapped in a one-item list so it takes the same insert-and-notify
        // path.
        val temp = ArrayList<RoomMessage>(1)
        temp.add(newData)
        appendData(temp)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewMsgViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_room_message,parent, false)
        return NewMsgViewHolder(view)
    }

    override fun getItemCount() = mData.size

    class NewMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tevMessage = itemView.findViewById<TextView>(R.id.tev_msg)
    }

    override fun onBindViewHolder(holder: NewMsgViewHolder, position: Int) {
        // Clearing first stops a recycled row from keeping the text of the message it showed
        // before.
        holder.tevMessage.text = ""
        if(mData.isEmpty()){
            return
        }
        // Turning the message into view content is left to RoomInfoParser, which gets the text
        // view and the panel tag MESSAGE_PANEL.
        RoomInfoParser.parseMessage(mData[position], holder.tevMessage, "MESSAGE_PANEL")
    }
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, msg: RoomMessage)

    }

    var onItemClickListener: OnItemClickListener? = null
    fun setOnItmeClickListener(){
    }
}
