/*
 * Deletes a friend. The constructor's userId is stored as deleteUserId, which is the field name
 * the request carries.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    删除好友
 */
public class FriendDeleteApi implements IRequestApi {
    private int deleteUserId;

    public FriendDeleteApi(int userId){
        this.deleteUserId = userId;
    }

    @Override
    public String getApi() {
        return "friend/delete";
    }
}
