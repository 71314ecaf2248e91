/*
 * Holds one user entry mapped from JSON through the SerializedName keys. It can travel between
 * Android components as a Parcelable and sit in a multi-type list adapter through itemType. The
 * top-level item nests ChildInfoResp, which itself nests HouseholdRegistration and LiveAddress,
 * and it also nests a Location. Each nested object writes itself into the same Parcel inside its
 * parent's writeToParcel, and the parent's Parcel constructor reads it back through the nested
 * type's CREATOR. Parcel data carries no field names, so each Parcel constructor must read values
 * in exactly the order, and with the same presence flags, that its writeToParcel writes them;
 * adding or reordering a property means changing both sides together.
 */
package com.solrivex.afterfifty.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * Only charmLv, honorLv, id and nickname are non-nullable. The two Ints among them are parcelled
 * without a presence flag, and the two Strings are read back with !!, which throws if the parcel
 * holds null at that position. itemType yields 0 only for the exact id "-1" and 1 for every other
 * id, including "" and "42".
 */
data class UserInfoListItem(
        @SerializedName("age")
        val age: Int? = 0,
        @SerializedName("autograph")
        val autograph: String? = "",
        @SerializedName("avatar")
        val avatar: String? = "",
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
        val nickname: String = "",//昵称
        @SerializedName("sex")
        val sex: Int? = 0,
        @SerializedName("signStatus")
        val signStatus: String? = "",//签约状态
        @SerializedName("updateIndex")
        val updateIndex: Int? = 0,
) : Parcelable, MultiItemEntity {
    // id "-1" marks the placeholder item type
    override val itemType: Int
        get() = if (id != "-1") 1 else 0

    /**
     * Nullable Ints and nested objects get a 0/1 presence flag in the Parcel. Nullable Strings do
     * not, because writeString and readString encode null themselves.
     */
    data class ChildInfoResp(
            @SerializedName("age")
            val age: Int? = 0,
            @SerializedName("annualIncomeMoney")
            val annualIncomeMoney: String? = "", // 年收入金额
            @SerializedName("birthday")
            val birthday: String? = "", // 生日
            @SerializedName("education")
            val education: String? = "", // 学历
            @SerializedName("height")
            val height: Int? = 0, // 身高
            @SerializedName("householdRegistration")
            val householdRegistration: HouseholdRegistration? = HouseholdRegistration(), // 户籍
            @SerializedName("jobIndustry")
            val jobIndustry: String? = "", // 行业
            @SerializedName("jobTitle")
            val jobTitle: String? = "", // 职位
            @SerializedName("likeDesc")
            val likeDesc: String? = "", // 心仪描述
            @SerializedName("liveAddress")
            val liveAddress: LiveAddress? = LiveAddress(), // 常住地
            @SerializedName("marriage")
            val marriage: String? = "", // 婚姻状态
            @SerializedName("sex")
            val sex: Int? = 0, // 性别
    ) : Parcelable {
        /**
         * Three nullable strings in the fixed order city, district, province; no presence flags
         * are needed because writeString carries null itself.
         */
        data class HouseholdRegistration(
                @SerializedName("city")
                val city: String? = "",
                @SerializedName("district")
                val district: String? = "",
                @SerializedName("province")
                val province: String? = ""
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()) {
            }

            /**
             * Must write the same order the Parcel constructor reads, or city and province would
             * swap on the way back.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(city)
                parcel.writeString(district)
                parcel.writeString(province)
            }

            /**
             * 0 declares that the flattened data holds no file descriptors, which is true for
             * these plain strings.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Android's Parcel machinery looks up a static field named CREATOR; as a named
             * companion it is also called directly as HouseholdRegistration.CREATOR by
             * ChildInfoResp's Parcel constructor.
             */
            companion object CREATOR : Parcelable.Creator<HouseholdRegistration> {
                override fun createFromParcel(parcel: Parcel): HouseholdRegistration {
                    return HouseholdRegistration(parcel)
                }

                override fun newArray(size: Int): Array<HouseholdRegistration?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Same three-string layout as HouseholdRegistration, so reading one where the other was
         * written would not be detected; only the parent's field order keeps them apart.
         */
        data class LiveAddress(
                @SerializedName("city")
                val city: String? = "",
                @SerializedName("district")
                val district: String? = "",
                @SerializedName("province")
                val province: String? = ""
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()) {
            }

            /**
             * Order must mirror the Parcel constructor above: city, district, province.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(city)
                parcel.writeString(district)
                parcel.writeString(province)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<LiveAddress> {
                override fun createFromParcel(parcel: Parcel): LiveAddress {
                    return LiveAddress(parcel)
                }

                override fun newArray(size: Int): Array<LiveAddress?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // nullable values are preceded by a 0/1 presence flag
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else HouseholdRegistration.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LiveAddress.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()) {
        }

        /**
         * For example, age = null followed by annualIncomeMoney = "5" writes the int 0 and then
         * the string "5", while age = 30 writes 1 and then 30; the constructor reads the flag
         * first and only then the value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (age == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(age)
            }
            parcel.writeString(annualIncomeMoney)
            parcel.writeString(birthday)
            parcel.writeString(education)
            if (height == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(height)
            }
            if (householdRegistration == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Writes the nested fields inline in this same parcel with no length prefix, so
                // after reading flag 1 the constructor must consume exactly those three strings
                // before jobIndustry.
                householdRegistration.writeToParcel(parcel, flags)
            }
            parcel.writeString(jobIndustry)
            parcel.writeString(jobTitle)
            parcel.writeString(likeDesc)
            if (liveAddress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                liveAddress.writeToParcel(parcel, flags)
            }
            parcel.writeString(marriage)
            if (sex == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sex)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Referenced as ChildInfoResp.CREATOR by UserInfoListItem's Parcel constructor to rebuild
         * the nested block in place.
         */
        companion object CREATOR : Parcelable.Creator<ChildInfoResp> {
            override fun createFromParcel(parcel: Parcel): ChildInfoResp {
                return ChildInfoResp(parcel)
            }

            override fun newArray(size: Int): Array<ChildInfoResp?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Location fields come from the response's location object; xy is kept as a list of strings.
     */
    data class Location(
            @SerializedName("city")
            val city: String? = "",
            @SerializedName("district")
            val district: String? = "",
            @SerializedName("province")
            val province: String? = "",
            @SerializedName("xy")
            val xy: List<String>? = emptyList()
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()) {
        }

        /**
         * Has no presence flags of its own, since the parent writes the flag for the whole
         * Location before calling this.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(city)
            parcel.writeString(district)
            parcel.writeString(province)
            // writeStringList records a null list as length -1 and createStringArrayList returns
            // null for it, so a null xy survives the round trip without an extra flag; an empty
            // list comes back empty.
            parcel.writeStringList(xy)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                return Location(parcel)
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }

    // nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else ChildInfoResp.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    /**
     * Follows declaration order, which the Parcel constructor mirrors. For example, with only id =
     * "7" and nickname = "a" set and every nullable left null, the stream begins 0 (age absent),
     * then three strings, then charmLv, then flag 0 for childInfoResp.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (age == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(age)
        }
        parcel.writeString(autograph)
        parcel.writeString(avatar)
        parcel.writeString(channel)
        // charmLv is non-nullable, so it is a bare int with no flag; the constructor reads it with
        // a plain readInt to stay aligned.
        parcel.writeInt(charmLv)
        if (childInfoResp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested ChildInfoResp writes its nested HouseholdRegistration and LiveAddress in
            // turn, so the whole tree is flattened depth-first into one parcel.
            childInfoResp.writeToParcel(parcel, flags)
        }
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(distance)
        }
        // Like charmLv, honorLv is written as a bare int with no flag.
        parcel.writeInt(honorLv)
        // id is never null here, which is what lets the constructor read it back with !!.
        parcel.writeString(id)
        parcel.writeString(imToken)
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        // nickname is likewise non-nullable and read back with !!.
        parcel.writeString(nickname)
        if (sex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sex)
        }
        parcel.writeString(signStatus)
        if (updateIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(updateIndex)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to rebuild UserInfoListItem from an Intent or Bundle; newArray supplies
     * the typed array when a list of items is unparcelled.
     */
    companion object CREATOR : Parcelable.Creator<UserInfoListItem> {
        override fun createFromParcel(parcel: Parcel): UserInfoListItem {
            return UserInfoListItem(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoListItem?> {
            return arrayOfNulls(size)
        }
    }
}
