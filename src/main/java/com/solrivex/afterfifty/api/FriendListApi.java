/*
 * Pages through the friend list by pageNum, optionally filtered by keyword. The response Bean
 * returns the users for that page in items.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.bean.SimpleUser;

import java.util.ArrayList;

/**
 *    好友列表
 */
public class FriendListApi implements IRequestApi {
    private int pageNum;                // 页码
    private String keyword;        // 查询关键词
    private boolean forceRefresh;

    /**
     * This form leaves keyword null and is used for the unfiltered list.
     */
    public FriendListApi(int pageNum) {
        this.pageNum = pageNum;
    }

    public FriendListApi(int pageNum, String keyword) {
        this.pageNum = pageNum;
        this.keyword = keyword;
    }

    @Override
    public String getApi() {
        return "friend/list";
    }


    public static final class Bean{
        public ArrayList<SimpleUser> items;
    }
}
