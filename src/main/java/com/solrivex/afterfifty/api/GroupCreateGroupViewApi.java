/*
 * Checks whether the group given by groupId is in the application list. The response Bean reports
 * the outcome as an int status.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    查看群是否在申请列表中
 */
public class GroupCreateGroupViewApi implements IRequestApi {

    private int groupId;

    public GroupCreateGroupViewApi(int groupId){
        this.groupId = groupId;
    }
    @Override
    public String getApi() {
        return "group/create-group-view";
    }

    public static final class Bean{
        public int status;
    }

}
