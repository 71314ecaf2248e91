/*
 * Entrance and style string constants for RoomInfoParser; INTO_ROOM disables taps on spans.
 */
@file:JvmName("RoomInfoParserKt")

package com.solrivex.afterfifty.manager.message

const val INTO_ROOM = "INTO_ROOM"

const val MESSAGE_PANEL = "MESSAGE_PANEL"

const val STYLE_IMG = "IMG"

const val IMG_TEMPORARY_VARIABLE = "ICON "  //一个占位图

const val STYLE_TEXT = "TEXT"
