/*
 * Removes the group given by groupId from the application list. No response Bean is declared.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    从申请列表中删除群
 */
public class GroupDeleteGroupViewApi implements IRequestApi {


    private int groupId;

    public GroupDeleteGroupViewApi(int groupId){
        this.groupId = groupId;
    }

    @Override
    public String getApi() {
        return "group/delete-group-view";
    }

}
