/*
 * Request for the address-book list. The response Bean splits the returned users into friends and
 * noFriends, and its field names must match the response keys.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.bean.SimpleUser;

import java.util.ArrayList;

/**
 *    通讯录好友列表
 */
public class AddressListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "address/list";
    }

    public static final class Bean{
        public ArrayList<SimpleUser> friends;
        public ArrayList<SimpleUser> noFriends;
    }
}
