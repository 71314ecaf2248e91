/*
 * Plays a parsed SVGA gift animation in the activity's giftAnimView, using the loop count given at
 * construction.
 */
package com.solrivex.afterfifty.activity.media

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.solrivex.afterfifty.R

class MediaRoomGiftParseCompletion constructor(val mActivity: MediaRoomActivity, val time: Int) :
    SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        // If the current layout has no giftAnimView, the method returns without setting or
        // starting anything.
        if (mActivity.findViewById<SVGAImageView>(R.id.giftAnimView)==null){
            return
        }
        mActivity.findViewById<SVGAImageView>(R.id.giftAnimView).setImageDrawable(drawable)
        // The constructor's time value becomes the loop count, and it is set before startAnimation
        // so this run uses it.
        mActivity.findViewById<SVGAImageView>(R.id.giftAnimView).loops = time
        mActivity.findViewById<SVGAImageView>(R.id.giftAnimView).startAnimation()
    }

    override fun onError() {
    }
}
