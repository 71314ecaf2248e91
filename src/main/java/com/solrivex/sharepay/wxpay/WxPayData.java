package com.solrivex.sharepay.wxpay;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat app-pay parameters signed by the server (body of pay/create-order for WE_CHAT_PAY).
 */
public class WxPayData {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so the JSON field package is read into packageValue.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
