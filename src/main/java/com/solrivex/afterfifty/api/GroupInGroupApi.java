/*
 * Joins the group given by groupId; GroupJoinApi sends an application to join instead.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    加入群接口
 */
public class GroupInGroupApi implements IRequestApi {

    private int groupId;
    public GroupInGroupApi(int groupId){
        this.groupId = groupId;
    }

    @Override
    public String getApi() {
        return "group/in-group";
    }


}
