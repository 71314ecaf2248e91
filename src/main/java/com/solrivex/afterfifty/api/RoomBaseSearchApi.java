/*
 * Searches rooms by keyword and page number, and also sends the user's coordinates taken from the
 * user cache.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.model.RoomItemModel;

import java.util.ArrayList;

public class RoomBaseSearchApi  implements IRequestApi {
    @Override
    public String getApi() {
        return "room/base/search";
    }
    private String keyword;
    private ArrayList<Double> xy;
    private int pageNum;

    public RoomBaseSearchApi(String keyword, int pageNum) {
        // The coordinates are read once here, so the request carries the location cached at
        // construction and not the location at sending time.
        this.xy = UserCache.getInstance().getCache().location.getXY();
        this.keyword = keyword;
        this.pageNum = pageNum;
    }

    public final static class Bean {
        public ArrayList<RoomItemModel> items;
    }

}
