/*
 * Request with no parameters to room/base/home/recommend.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.model.RoomItemModel;

import java.util.ArrayList;

public class RoomBaseHomeRecommendApi implements IRequestApi {
    @Override
    public String getApi() {
        return "room/base/home/recommend";
    }

    /**
     * Reply shape in which the recommended rooms come back as a list of RoomItemModel under the
     * key items.
     */
    public final static class Bean {
        public ArrayList<RoomItemModel> items;
    }
}
