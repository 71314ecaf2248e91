/*
 * Pairs a list of greeting strings with a nested UserInfoListItem, parsed by Gson and parceled by
 * hand. The string list goes first, then a presence flag, then the nested item's own fields.
 */
package com.solrivex.im.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PersonalInfo(
    @SerializedName("greetings") val greetings: List<String>? = emptyList(),
    @SerializedName("userInfo") val userInfo: UserInfoListItem? = UserInfoListItem()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PersonalInfo> {
        override fun createFromParcel(parcel: Parcel): PersonalInfo {
            return PersonalInfo(
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcelableCreator<UserInfoListItem>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PersonalInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeStringList(greetings)
            if (userInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userInfo.writeToParcel(parcel, flags)
            }
        }
    }

}
