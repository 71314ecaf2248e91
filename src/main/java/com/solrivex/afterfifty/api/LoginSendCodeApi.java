/*
 * Request to login/send-code with no fields of its own.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

public class LoginSendCodeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "login/send-code";
    }

    /**
     * Empty response type with no fields to map.
     */
    public final static class Bean {
    }

}
