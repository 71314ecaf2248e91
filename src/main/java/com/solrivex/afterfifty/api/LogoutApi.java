/*
 * Request to login/out with no parameters, paired with an empty nested response type.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

public class LogoutApi implements IRequestApi {

    @Override
    public String getApi() {
        return "login/out";
    }

    public final static class Bean {

    }

}
