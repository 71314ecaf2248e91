/*
 * Pages through the user's groups by pageNum, optionally filtered by keyword. Each request also
 * sends the cached location.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.cache.UserCache;

import java.util.ArrayList;

/**
 *    我的群列表接口
 */
public class GroupMyGroupsApi implements IRequestApi {
    private int pageNum;                // 页码
    private String keyword;        // 查询关键词
    private boolean forceRefresh;
    /**
     * Read from UserCache at construction, before either constructor body runs. A newer location
     * is only picked up by building a new request object.
     */
    private ArrayList<Double> xy = UserCache.getInstance().getCache().location.getXY();

    public GroupMyGroupsApi(int pageNum) {
        this.pageNum = pageNum;
    }

    public GroupMyGroupsApi(int pageNum, String keyword) {
        this.pageNum = pageNum;
        this.keyword = keyword;
    }

    @Override
    public String getApi() {
        return "group/my-groups";
    }
}
