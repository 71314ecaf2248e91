/*
 * Holds a process-wide room-leave event as an Int, with -1 posted to clear it.
 */
package com.solrivex.afterfifty.livedata

import androidx.lifecycle.MutableLiveData

object LeaveRoomLiveData {
    val liveData = MutableLiveData<Int>()

    fun post(bean: Int) {
        liveData.postValue(bean)
    }

    fun clearData() {
        liveData.postValue(-1)
    }
}
