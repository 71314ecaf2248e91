/*
 * Handles the reply to a wheat request. On success it updates the current user's role in
 * RoomManager to match up, and when again is set it sends a new userWheat(true, false) request.
 */
package com.solrivex.afterfifty.activity.media

import com.hjq.http.listener.HttpCallback
import com.solrivex.afterfifty.manager.RoomManager
import com.solrivex.network.easyhttp.exception.ResultException
import com.solrivex.network.easyhttp.model.HttpData

class MediaRoomUserWheatCallback constructor(
    private val mActivity: MediaRoomActivity,
    private val up: Boolean,
    private val again: Boolean
) : HttpCallback<HttpData<Any>>(mActivity) {
    override fun onSucceed(result: HttpData<Any>) {
        RoomManager.Instance(mActivity).changeCurrentUserRole(up)
        if (again) {
            mActivity.userWheat(true, false)
        }
    }

    override fun onFail(e: Exception) {
        super.onFail(e)
        // Only a ResultException carries a server result code.
        val i = (e as? ResultException)?.httpData?.code
        // Code 1105 ends handling here. Any other failure calls userWheat(false, true), including
        // a non-ResultException error where i is null.
        if (i == 1105) {
            return
        }
        mActivity.userWheat(false, true)
    }
}
