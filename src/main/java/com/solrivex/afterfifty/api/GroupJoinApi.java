/*
 * Applies to join the group given by groupId, an id that is set once in the constructor.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    申请群接口
 */
public class GroupJoinApi implements IRequestApi {
    private int groupId;

    public GroupJoinApi(int groupId){
        this.groupId = groupId;
    }


    @Override
    public String getApi() {
        return "group/join";
    }
}
