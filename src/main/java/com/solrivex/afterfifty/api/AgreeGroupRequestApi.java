/*
 * Accepts a pending request to join a group. Its Bean declares no fields, so nothing from the
 * response body maps onto it.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    同意进群申请
 */
public class AgreeGroupRequestApi implements IRequestApi {
    @Override
    public String getApi() {
        return "relation-request/agree-group-request";
    }

    public static final class Bean{

    }
}
