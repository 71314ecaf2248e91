/*
 * Request with no parameters for group/my-groups-with-online-user-num, so the request is just the
 * endpoint path.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

//我的群组列表
public class MyGroupApi implements IRequestApi {
    @Override
    public String getApi() {
        return "group/my-groups-with-online-user-num";
    }
}
