package com.solrivex.afterfifty.manager.message

import android.net.Uri

import com.solrivex.afterfifty.common.bean.ClickInfo

import org.greenrobot.eventbus.EventBus

object HrefParser {

    /**
     * lurx2i://showUserInfoDialog?userId=
     */
    fun parseHref(href: String?) {
        if (href.isNullOrEmpty()) return
        if (href.startsWith("lurx2i://")) {
            val uri = Uri.parse(href)
            if (uri.authority == "showUserInfoDialog") {
                // Null when the query lacks userId.
                val userId = uri.getQueryParameter("userId")
                EventBus.getDefault().post(ClickInfo(userId))
            }
        }
    }
}
