/*
 * Downloads the SVGA file for a gift message, then hands it to the activity's shared sParser,
 * whose MediaRoomGiftParseCompletion plays it with the time loop count.
 */
package com.solrivex.afterfifty.activity.media

import java.io.FileInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaRoomGiftPlayer constructor(
    val mActivity: MediaRoomActivity,
    val giftMessage: String,
    val time: Int
) {


    suspend fun play() {
        // download off the main thread, then decode and play the gift animation
        val file = withContext(Dispatchers.IO) {
            mActivity.downloadSVGA(giftMessage)
        }
        // A null file means nothing was downloaded, so decoding is skipped and no animation plays.
        file?.let {
            mActivity.sParser.decodeFromInputStream(
                FileInputStream(it),
                "",
                MediaRoomGiftParseCompletion(mActivity,time),
                true
            )
        }

    }


}
