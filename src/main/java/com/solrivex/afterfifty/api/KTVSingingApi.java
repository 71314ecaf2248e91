/*
 * Request with no parameters whose only content is the ktv/singing endpoint path.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

public class KTVSingingApi implements IRequestApi {

    @Override
    public String getApi() {return "ktv/singing";}

}
