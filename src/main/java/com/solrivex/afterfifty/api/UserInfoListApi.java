/*
 * Looks up many users at once at user/info-list by sending a list of user ids as strings, and two
 * nested types describe list-shaped replies.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.afterfifty.common.bean.UserInfoListItem;

import java.util.ArrayList;

public class UserInfoListApi implements IRequestApi {

    private ArrayList<String> userIds;

    public UserInfoListApi(ArrayList<String> userIds) {
        this.userIds = userIds;
    }

    @Override
    public String getApi() {
        return "user/info-list";
    }

    /**
     * Reply shape with UserInfoListItem entries under items.
     */
    public final static class Bean {
        public ArrayList<UserInfoListItem> items;
    }


    /**
     * Other reply shape, holding full User entries under items.
     */
    public final static class Data {
        public ArrayList<User> items;

    }
}
