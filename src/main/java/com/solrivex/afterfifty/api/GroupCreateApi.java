/*
 * Request descriptor for creating a group. It declares no parameter fields, and its Bean maps no
 * response data.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

/**
 *    创建群接口
 */
public class GroupCreateApi implements IRequestApi {


    @Override
    public String getApi() {
        return "group/create";
    }

    public static final class Bean{

    }
}
