/*
 * Lists the groups the user manages, optionally filtered by keyword. The no-argument constructor
 * leaves keyword null. Both forms send the cached location, read when the object is built.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.cache.UserCache;

import java.util.ArrayList;

/**
 *    管理群列表
 */
public class GroupOwnerGroupsApi implements IRequestApi {
    private String keyword;        // 查询关键词
    private ArrayList<Double> xy = UserCache.getInstance().getCache().location.getXY();

    public GroupOwnerGroupsApi(){}

    public GroupOwnerGroupsApi(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String getApi() {
        return "group/owner-groups";
    }
}
