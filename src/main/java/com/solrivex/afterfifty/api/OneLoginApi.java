/*
 * Request to login/onepass that carries one keyword, set through a setter that returns this so
 * calls can be chained.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class OneLoginApi implements IRequestApi {

    @Override
    public String getApi() {
        return "login/onepass";
    }


    /**
     * The keyword is sent under the key k instead of the field name.
     */
    @HttpRename("k")
    private String keyword;

    public OneLoginApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

}
