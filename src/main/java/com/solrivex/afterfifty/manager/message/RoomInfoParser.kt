/*
 * Builds clickable, styled chat text for a room message into a TextView. parseMessage walks the
 * message's info items, and parseSubInfo turns each IMG or TEXT item into a spanned piece, which
 * is appended in order. Taps go to HrefParser unless the entrance is INTO_ROOM.
 */
package com.solrivex.afterfifty.manager.message

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.solrivex.afterfifty.common.bean.RoomMessage

object RoomInfoParser {
    /**
     * Appends to whatever text the view already holds, so a reused view keeps its earlier content
     * unless the caller clears it.
     */
    fun parseMessage(msg: RoomMessage?, textView: TextView, entrance: String) {
        if (checkMessage(msg)) {
            return
        }

        // Returning true consumes long presses on the view.
        textView.setOnLongClickListener { true }

        // These cannot be null here because checkMessage rejected null messages and null or empty
        // infos; items of any other style return null and are skipped.
        for (subInfo in msg!!.infos!!) {
            val myStringBuffer = parseSubInfo(subInfo, textView, entrance)
            if (myStringBuffer != null) {
                textView.append(myStringBuffer)
            }
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // Needed for the ClickableSpans to receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()

    }

    private fun parseSubInfo(
        subInfo: RoomMessage.XxlInfo,
        textView: TextView,
        entrance: String
    ): SpannableStringBuilder? {
        val style = subInfo.style
        if (style == STYLE_IMG) {
            val myStringBuffer = SpannableStringBuilder()
            myStringBuffer.append(IMG_TEMPORARY_VARIABLE)
            // The placeholder "ICON " has five characters; the image span covers indices 0 to 4
            // (the word ICON), and the click span below covers all five.
            myStringBuffer.setSpan(
                UrlImageSpan(
                    ContextProvider.getContext(),
                    subInfo.content,
                    textView
                ), 0, IMG_TEMPORARY_VARIABLE.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            myStringBuffer.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // From the INTO_ROOM entrance, taps do nothing.
                    if (entrance == INTO_ROOM) {
                        return
                    }
                    HrefParser.parseHref(subInfo.href)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return myStringBuffer
        } else if (style == STYLE_TEXT) {
            val myStringBuffer = SpannableStringBuilder()
            myStringBuffer.append(subInfo.content ?: "")
            myStringBuffer.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (entrance == INTO_ROOM) {
                        return
                    }
                    HrefParser.parseHref(subInfo.href)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 0, subInfo.content?.length?:0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // A missing color falls back to white; the color and click spans cover the whole
            // content, or nothing when the content is null.
            val colorSpan = ForegroundColorSpan(Color.parseColor(subInfo.color ?: "#FFFFFF"))
            myStringBuffer.setSpan(colorSpan, 0, subInfo.content?.length?:0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            return myStringBuffer
        }
        return null

    }

    /**
     * Returns true when the message should be skipped: it is null, or its infos are null or empty.
     */
    private fun checkMessage(msg: RoomMessage?): Boolean {
        if (msg != null && !msg.infos.isNullOrEmpty()) {
            return false
        }
        return true
    }
}
