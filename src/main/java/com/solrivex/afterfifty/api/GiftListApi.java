/*
 * Request descriptor for the paged gift list; it declares no parameter fields.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    礼物列表接口
 */
public class GiftListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "gift/page";
    }
}
