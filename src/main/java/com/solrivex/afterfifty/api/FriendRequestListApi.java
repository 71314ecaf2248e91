/*
 * Fetches one page, chosen by pageNum, of pending friend requests and group join requests.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    好友/进群申请列表
 */
public class FriendRequestListApi implements IRequestApi {
    private int pageNum;

    public FriendRequestListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public String getApi() {
        return "relation-request/list";
    }
}
