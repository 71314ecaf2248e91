/*
 * Accepts a pending friend request. Its Bean declares no fields, so nothing from the response body
 * maps onto it.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    同意好友申请
 */
public class AgreeFriendRequestApi implements IRequestApi {
    @Override
    public String getApi() {
        return "relation-request/agree-friend-request";
    }

    public static final class Bean{

    }
}
