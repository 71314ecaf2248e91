package com.solrivex.sharepay.wxpay;

/**
 * EventBus event carrying the outcome of a WeChat payment.
 */
public class WxPayResultEvent {
    /**
     * false also covers WeChat refusing the request before any payment.
     */
    public boolean isSuccess;

    public WxPayResultEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
