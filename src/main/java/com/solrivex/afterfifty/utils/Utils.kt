/*
 * Turns a numeric distance into display text through one of two string resources, and returns
 * "0.0" when formatting throws.
 */
package com.solrivex.afterfifty.utils

import android.content.Context
import com.solrivex.afterfifty.R
import java.text.DecimalFormat

object Utils {

    fun getDistance(context: Context, distance: Double): String {
        var showStr = "0.0"
        try {
            // Below 1000 the value is truncated, so 999.9 shows 999; from 1000 up it is divided by
            // 1000 to one decimal, so 2345.0 shows 2.3.
            if (distance < 1000) {
                val distanceStr =
                    context.getString(R.string.fragment_recommend_12_1)
                showStr = String.format(distanceStr, distance.toInt())
            } else {
                val df = DecimalFormat("0.0")
                val formatDistance = df.format(distance / 1000)
                val distanceStr =
                    context.getString(R.string.fragment_recommend_12)
                showStr = String.format(distanceStr, formatDistance)
            }

        } catch (e: Exception) {
        }
        return showStr
    }

}
