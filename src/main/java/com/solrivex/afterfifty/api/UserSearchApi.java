/*
 * Searches users by keyword and page, and sends the coordinates from the user cache along with
 * them.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.afterfifty.common.cache.UserCache;

import java.util.ArrayList;

public class UserSearchApi implements IRequestApi {

    private String keyword;
    private ArrayList<Double> xy;
    private int pageNum;

    public UserSearchApi(String keyword, int pageNum) {
        // The location is captured at construction, so a request built earlier and sent later
        // carries the older coordinates.
        this.xy = UserCache.getInstance().getCache().location.getXY();
        this.keyword = keyword;
        this.pageNum = pageNum;
    }

    @Override
    public String getApi() {
        return "user/search";
    }

    public final static class Bean {
        public ArrayList<User> items;
    }

}
