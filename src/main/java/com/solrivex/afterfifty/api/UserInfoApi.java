/*
 * Request to user/info for the user whose id the constructor stores in userId.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

public class UserInfoApi implements IRequestApi {

    private int userId;

    public UserInfoApi(int id) {
        userId = id;
    }

    @Override
    public String getApi() {
        return "user/info";
    }

}
