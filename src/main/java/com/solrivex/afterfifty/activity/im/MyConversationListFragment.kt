/*
 * Extends the RongCloud conversation list fragment so callers can refresh its adapter and read the
 * header count and the first header view.
 */
package com.solrivex.afterfifty.activity.im

import android.view.View
import io.rong.imkit.conversationlist.ConversationListFragment

class MyConversationListFragment: ConversationListFragment(){
    public fun notifyDataSetChanged(){
        mAdapter.notifyDataSetChanged()
    }

    public fun getHeaderCount() = mAdapter.headersCount

    public fun getHeader(): View? = if(getHeaderCount() > 0) mList.getChildAt(0) else null

}
