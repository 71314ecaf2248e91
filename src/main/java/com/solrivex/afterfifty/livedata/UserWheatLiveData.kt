/*
 * Shares the latest RemoveWheatBean process-wide; clearData posts null, so observers must handle a
 * null value.
 */
package com.solrivex.afterfifty.livedata

import androidx.lifecycle.MutableLiveData

object UserWheatLiveData {
    val liveData = MutableLiveData<RemoveWheatBean>()

    fun post(bean: RemoveWheatBean?) {
        liveData.postValue(bean)
    }

    fun clearData() {
        liveData.postValue(null)
    }
}
