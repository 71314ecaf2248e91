/*
 * Fetches groups associated with the id passed in as roomId, together with the cached location.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.cache.UserCache;

import java.util.ArrayList;

/**
 *    相关群组接口
 */
public class GroupAssociatedGroupsApi implements IRequestApi {
    private int roomId;
    /**
     * Read from UserCache as the object is built, before the constructor body runs. The request
     * therefore carries the location as it was at construction.
     */
    private ArrayList<Double> xy = UserCache.getInstance().getCache().location.getXY();

    public GroupAssociatedGroupsApi(int roomId){
        this.roomId= roomId;

    }

    @Override
    public String getApi() {
        return "group/associated-groups";
    }

}
