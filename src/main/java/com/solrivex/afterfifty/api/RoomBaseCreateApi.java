/*
 * Request to room/base/create with no parameters.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;

public class RoomBaseCreateApi  implements IRequestApi {
    @Override
    public String getApi() {
        return "room/base/create";
    }

    /**
     * Empty response type that declares no fields.
     */
    public final static class Bean {
    }
}
