/*
 * Request with no parameters that names only the login/login-info endpoint path.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

public class LoginInfoApi implements IRequestApi {

    @Override
    public String getApi() {
        return "login/login-info";
    }

}
