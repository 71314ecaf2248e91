/*
 * Request with no parameters to user/district/page.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.bean.User;

import java.util.ArrayList;

/**
 * 附近的人
 */
public class UserDistrictPageApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/district/page";
    }

    /**
     * Reply shape in which the users come back as a list of User objects under items.
     */
    public final static class Bean {
        public ArrayList<User> items;
    }

}
