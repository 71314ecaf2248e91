/*
 * Request with no parameters to room/base/wheat, and only the path is defined.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

public class UserWheatApi  implements IRequestApi {

    @Override
    public String getApi() {
        return "room/base/wheat";
    }
}
