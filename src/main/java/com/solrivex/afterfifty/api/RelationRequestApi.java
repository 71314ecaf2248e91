/*
 * Request with no parameters for relation-request/top-of-requests, and only the endpoint path is
 * defined.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

//谁喜欢我
public class RelationRequestApi implements IRequestApi {
    @Override
    public String getApi() {
        return "relation-request/top-of-requests";
    }
}
