/*
 * Leaves the group given by groupId; no response Bean is declared.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    退群接口
 */
public class GroupQuitApi implements IRequestApi {
    private int groupId;
    public GroupQuitApi(int groupId){
        this.groupId = groupId;
    }

    @Override
    public String getApi() {
        return "group/quit";
    }
}
