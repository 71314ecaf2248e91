/*
 * Requests the user's groups together with online member counts; it declares no parameter fields.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    群组人数统计接口
 */
public class GroupMyWithOnlineUserNum implements IRequestApi {
    @Override
    public String getApi() {
        return "group/my-groups-with-online-user-num";
    }
}
