/*
 * Applies a KTV status change after the server accepts it: the status given at construction calls
 * openKtv when true and closeKtv when false.
 */
package com.solrivex.afterfifty.activity.media

import com.hjq.http.listener.HttpCallback
import com.solrivex.network.easyhttp.model.HttpData

class MediaRoomSwitchKStatusCallback constructor(
    val status: Boolean,
    val mActivity: MediaRoomActivity
) : HttpCallback<HttpData<Any>>(mActivity) {
    override fun onSucceed(result: HttpData<Any>) {
        if (status) {
            mActivity.openKtv()
        } else {
            mActivity.closeKtv()
        }
    }


    /**
     * On failure the view is left as it was, apart from whatever the base handling does.
     */
    override fun onFail(e: Exception) {
        super.onFail(e)
    }
}
