/*
 * Carries a room and user ID with a flag that can be changed after creation.
 */
package com.solrivex.afterfifty.livedata

data class RemoveWheatBean(
    var isUpWheat: Boolean,
    val roomId: String,
    val userId: String
) {
    fun setIsUpWheat(isUp: Boolean) {
        isUpWheat = isUp
    }
}
