/*
 * Searches users at user/search-users by keyword only, and unlike the user/search request it sends
 * no page number or location.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.bean.SimpleUser;

import java.util.ArrayList;

public class UserSearchUsersApi implements IRequestApi {

    private String keyword;

    public UserSearchUsersApi(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String getApi() {
        return "user/search-users";
    }

    /**
     * Reply that lists SimpleUser entries under items.
     */
    public final static class Bean {
        public ArrayList<SimpleUser> items;
    }

}
