/*
 * Request descriptor for sending a friend request. getApi supplies only the endpoint path, and the
 * object declares no parameter fields.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    添加好友
 */
public class AddFriendRequestApi implements IRequestApi {
    @Override
    public String getApi() {
        return "relation-request/request-to-be-friend";
    }

}
