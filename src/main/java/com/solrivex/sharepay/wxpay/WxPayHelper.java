package com.solrivex.sharepay.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands a server-signed order to WeChat; the result comes back as a WxPayResultEvent.
 */
public class WxPayHelper {

    public void wxNativePay(Activity activity, WxPayData data) {
        // The API is made per payment with the order's appid, so the server's order decides which
        // app id pays.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, data.appid);
        api.registerApp(data.appid);
        PayReq req = new PayReq();
        req.appId = data.appid;
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;
        req.packageValue = data.packageValue;
        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        req.sign = data.sign;
        // WeChat missing or refusing the request means the order is not paid.
        if (!api.sendReq(req)) {
            // A request that was sent posts nothing here.
            EventBus.getDefault().post(new WxPayResultEvent(false));
        }
    }
}
