/*
 * Request to user/home/recommend.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.bean.SimpleUser;

import java.util.ArrayList;

/**
 * 推荐
 */

public class UserHomeRecommendApi implements IRequestApi {

    /**
     * Page number that starts at 1, and since this class has no setter every instance sends 1.
     */
    private int page = 1;

    @Override
    public String getApi() {
        return "user/home/recommend";
    }

    /**
     * Reply that lists SimpleUser entries under items.
     */
    public final static class Bean {

        public ArrayList<SimpleUser> items;
    }
}
