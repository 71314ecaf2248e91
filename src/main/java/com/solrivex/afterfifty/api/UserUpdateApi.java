/*
 * Request to user/update with no fields of its own.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

public class UserUpdateApi implements IRequestApi {


    @Override
    public String getApi() {
        return "user/update";
    }

    /**
     * Empty response type with no fields.
     */
    public final static class Bean {

    }
}
