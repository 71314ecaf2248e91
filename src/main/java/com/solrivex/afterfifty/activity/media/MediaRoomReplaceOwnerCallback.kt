/*
 * Handles the reply to an owner-replacement request: it shows a short toast only when the reply
 * code is 200, and leaves failures to HttpCallback's own handling.
 */
package com.solrivex.afterfifty.activity.media

import com.blankj.utilcode.util.ToastUtils
import com.hjq.http.listener.HttpCallback
import com.solrivex.network.easyhttp.model.HttpData

class MediaRoomReplaceOwnerCallback constructor(val mActivity: MediaRoomActivity) : HttpCallback<HttpData<Any>>(mActivity) {
    override fun onSucceed(result: HttpData<Any>) {
        if (result.code==200){
            ToastUtils.showShort("更换成功")
        }
    }


    override fun onFail(e: Exception?) {
        super.onFail(e)
    }
}
