/*
 * Request descriptor for logging in with a verification code; it declares no parameter fields.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 * 验证码登录
 */
public class CodeLoginApi implements IRequestApi {
    @Override
    public String getApi() {
        return "login/code-login";
    }
}
