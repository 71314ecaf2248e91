/*
 * Handles the reply to a remove-user request: a success does no further work, and a failure goes
 * to the base HttpCallback handling.
 */
package com.solrivex.afterfifty.activity.media

import com.hjq.http.listener.HttpCallback
import com.solrivex.network.easyhttp.model.HttpData

class MediaRoomRemoveUserCallback constructor(val mActivity: MediaRoomActivity) : HttpCallback<HttpData<Any>>(mActivity) {
    override fun onSucceed(result: HttpData<Any>) {
    }


    override fun onFail(e: Exception?) {
        super.onFail(e)
    }
}
