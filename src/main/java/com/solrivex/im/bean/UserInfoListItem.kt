/*
 * Holds one user entry as parsed from JSON by Gson and passed between Android components as a
 * Parcelable. Nested data classes carry child profile details and location, each with its own
 * nested address types. Every constructor parameter has a default, so fields absent from the JSON
 * keep those defaults. The labelsStrs property turns the raw label codes into display text each
 * time it is read.
 */
package com.solrivex.im.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solrivex.base.util.ListUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfoListItem(
    @SerializedName("age")
    val age: Int = 0,
    @SerializedName("autograph")
    val autograph: String? = "",
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("channel")
    val channel: String? = "",
    @SerializedName("charmLv")
    val charmLv: Int = 0,
    @SerializedName("childInfoResp")
    val childInfoResp: ChildInfoResp? = ChildInfoResp(),
    @SerializedName("distance")
    val distance: Int? = 0,
    @SerializedName("honorLv")
    val honorLv: Int = 0,
    @SerializedName("id")
    val id: String = "",
    @SerializedName("imToken")
    val imToken: String? = "",
    @SerializedName("location")
    val location: Location? = Location(),
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("sex")
    val sex: Int = 0,
    @SerializedName("signStatus")
    val signStatus: String? = "",
    @SerializedName("updateIndex")
    val updateIndex: Int? = 0,
    /**
     * L1：找伴侣 L2：子女相亲 L3：K歌 L4：闲聊
     */
    @SerializedName("labels")
    val labels: ArrayList<String>? = arrayListOf()
) : Parcelable {
    /**
     * A getter with no backing field, so it is left out of the parcel, equals and toString, and
     * builds a new list on every read.
     */
    val labelsStrs: ArrayList<String>
        get() {
            val list = ArrayList<String>()
            // If ListUtil reports labels as null or empty, the result is an empty list. The !!
            // below depends on this check.
            if (!ListUtil.isEmptyOrNull(labels)) {
                // Input order and duplicates are kept, and codes other than L1 to L4 are dropped.
                // For example, ["L3","X","L1"] gives ["K歌","找伴侣"].
                labels!!.forEach { item ->
                    when (item) {
                        "L1" -> {
                            list.add("找伴侣")
                        }
                        "L2" -> {
                            list.add("子女相亲")
                        }
                        "L3" -> {
                            list.add("K歌")
                        }
                        "L4" -> {
                            list.add("闲聊")
                        }
                    }
                }
            }
            return list
        }

    /**
     * Child details, with every field nullable, so callers must handle nulls even where the
     * default is non-null.
     */
    @Parcelize
    data class ChildInfoResp(
        @SerializedName("age")
        val age: Int? = 0,
        @SerializedName("annualIncomeMoney")
        val annualIncomeMoney: String? = "",
        @SerializedName("birthday")
        val birthday: String? = "",
        @SerializedName("education")
        val education: String? = "",
        @SerializedName("height")
        val height: Int? = 0,
        @SerializedName("householdRegistration")
        val householdRegistration: HouseholdRegistration? = HouseholdRegistration(),
        @SerializedName("jobIndustry")
        val jobIndustry: String? = "",
        @SerializedName("jobTitle")
        val jobTitle: String? = "",
        @SerializedName("likeDesc")
        val likeDesc: String? = "",
        @SerializedName("liveAddress")
        val liveAddress: LiveAddress? = LiveAddress(),
        @SerializedName("marriage")
        val marriage: String? = "",
        @SerializedName("sex")
        val sex: Int? = 0
    ) : Parcelable {
        /**
         * Same three fields as LiveAddress but a separate type, so values of the two are not
         * interchangeable.
         */
        @Parcelize
        data class HouseholdRegistration(
            @SerializedName("city")
            val city: String? = "",
            @SerializedName("district")
            val district: String? = "",
            @SerializedName("province")
            val province: String? = ""
        ) : Parcelable

        @Parcelize
        data class LiveAddress(
            @SerializedName("city")
            val city: String? = "",
            @SerializedName("district")
            val district: String? = "",
            @SerializedName("province")
            val province: String? = ""
        ) : Parcelable
    }

    /**
     * xy is kept as a list of strings, so any numeric parsing is left to callers.
     */
    @Parcelize
    data class Location(
        @SerializedName("city")
        val city: String? = "",
        @SerializedName("district")
        val district: String? = "",
        @SerializedName("province")
        val province: String? = "",
        @SerializedName("xy")
        val xy: List<String>? = listOf()
    ) : Parcelable
}
