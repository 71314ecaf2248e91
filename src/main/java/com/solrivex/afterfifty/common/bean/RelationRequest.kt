/*
 * Gson-mapped model of a JSON payload holding a count and one request record, which nests group
 * details and the requester's profile.
 */
package com.solrivex.afterfifty.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and any key absent from
 * the JSON keeps its default here.
 */
data class RelationRequest(
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("requestInfo")
    val requestInfo: RequestInfo = RequestInfo()
) {
    /**
     * The status, type and time fields are passed through as raw strings and numbers.
     */
    data class RequestInfo(
        @SerializedName("groupInfo")
        val groupInfo: GroupInfo = GroupInfo(),
        @SerializedName("id")
        val id: String = "",
        @SerializedName("remark")
        val remark: String = "",
        @SerializedName("requester")
        val requester: Requester = Requester(),
        @SerializedName("status")
        val status: String = "",
        @SerializedName("time")
        val time: Long = 0L,
        @SerializedName("type")
        val type: String = ""
    ) {
        /**
         * This id is an Int, while the enclosing request's id is a String.
         */
        data class GroupInfo(
            @SerializedName("avatars")
            val avatars: String = "",
            @SerializedName("id")
            val id: Int = 0,
            @SerializedName("name")
            val name: String = ""
        )

        /**
         * The sex field is a numeric code.
         */
        data class Requester(
            @SerializedName("avatar")
            val avatar: String = "",
            @SerializedName("id")
            val id: Int = 0,
            @SerializedName("nickname")
            val nickname: String = "",
            @SerializedName("sex")
            val sex: Int = 0
        )
    }
}
