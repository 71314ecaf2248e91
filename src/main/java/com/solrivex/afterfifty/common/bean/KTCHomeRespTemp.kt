/*
 * Intermediate Gson target sharing KTCHomeResp's code, data and message keys, holding the
 * unconverted KTVHomeTemp payload.
 */
package com.solrivex.afterfifty.common.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class KTCHomeRespTemp(
        @SerializedName("code")
        var code: Int = 0,
        @SerializedName("data")
        var data: KTVHomeTemp? = null,
        @SerializedName("message")
        var message: String = "") : Serializable {

}
