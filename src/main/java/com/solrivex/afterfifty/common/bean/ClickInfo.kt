/*
 * Holds the nullable user id of a click and nothing else.
 */
package com.solrivex.afterfifty.common.bean

data class ClickInfo(
    val userId: String?
)
