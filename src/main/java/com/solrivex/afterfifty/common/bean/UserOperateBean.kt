/*
 * One dialog action: the target member, icon resource, label and numeric action code.
 */
package com.solrivex.afterfifty.common.bean

data class UserOperateBean(
    val data: AgoraMember,
    val imgRes: Int,
    val title: String,
    val type: Int
)
