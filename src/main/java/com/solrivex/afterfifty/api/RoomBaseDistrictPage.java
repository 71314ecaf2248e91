/*
 * Request with no parameters to room/base/district/page, whose reply is read as a list of room
 * items.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.model.RoomItemModel;

import java.util.ArrayList;

/**
 * 同城房间
 */

public class RoomBaseDistrictPage implements IRequestApi {
    @Override
    public String getApi() {
        return "room/base/district/page";
    }

    /**
     * Reply shape in which the rooms arrive as RoomItemModel entries under items.
     */
    public final static class Bean {
        public ArrayList<RoomItemModel> items;
    }
}
