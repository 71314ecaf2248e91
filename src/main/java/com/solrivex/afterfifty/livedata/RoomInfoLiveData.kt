/*
 * Shares the current RoomInfo process-wide; both methods use postValue, so observers receive
 * updates on the main thread.
 */
package com.solrivex.afterfifty.livedata

import androidx.lifecycle.MutableLiveData

import com.solrivex.afterfifty.common.bean.RoomInfo

object RoomInfoLiveData {
    val liveData = MutableLiveData<RoomInfo>()

    fun post(bean: RoomInfo?) {
        liveData.postValue(bean)
    }

    fun clearData() {
        liveData.postValue(null)
    }
}
