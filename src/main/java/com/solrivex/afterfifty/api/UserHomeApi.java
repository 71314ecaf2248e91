/*
 * Request to user/home, and the id given to the constructor is stored as the userId field.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

public class UserHomeApi implements IRequestApi {

    private int userId;

    public UserHomeApi(int id) {
        userId = id;
    }

    @Override
    public String getApi() {
        return "user/home";
    }
}
