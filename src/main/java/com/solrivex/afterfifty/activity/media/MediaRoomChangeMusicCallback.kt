/*
 * Handles the reply to a music-change request: both outcomes re-enable the lrcControlView, and
 * only a success notifies RoomManager through onMusicCut.
 */
package com.solrivex.afterfifty.activity.media

import com.hjq.http.listener.HttpCallback
import com.solrivex.afterfifty.R
import com.solrivex.afterfifty.manager.RoomManager
import com.solrivex.afterfifty.view.LrcControlView
import com.solrivex.network.easyhttp.model.HttpData

class MediaRoomChangeMusicCallback constructor(val mActivity: MediaRoomActivity) : HttpCallback<HttpData<Any>>(mActivity) {
    override fun onSucceed(result: HttpData<Any>) {
        super.onSucceed(result)
        mActivity.findViewById<LrcControlView>(R.id.lrcControlView).isEnabled = true

        RoomManager.Instance(mActivity).onMusicCut()
    }


    override fun onFail(e: Exception) {
        super.onFail(e)
        // A failed request re-enables the control too, so it does not stay disabled after the
        // reply.
        mActivity.findViewById<LrcControlView>(R.id.lrcControlView).isEnabled = true
    }
}
