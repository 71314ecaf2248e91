/*
 * Creates a payment order from an integer amount and a pay type, and two nested types describe the
 * two possible reply shapes.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.sharepay.wxpay.WxPayData;

public class PayCreateOrderApi implements IRequestApi {

    private int money;
    private String payType;
    private String productId;

    public PayCreateOrderApi(int money, String payType) {
        this.money = money;
        this.payType = payType;
    }

    @Override
    public String getApi() {
        return "pay/create-order";
    }

    /**
     * Reply that pairs the order id with a structured WxPayData body.
     */
    public final static class WxBean {
        public String orderId;
        public WxPayData body;
    }

    /**
     * Reply that pairs the order id with a body held as a plain string.
     */
    public final static class AliBean {
        public String orderId;
        public String body;
    }

}
