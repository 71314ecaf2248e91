/*
 * Fetches popular groups for the home screen. They come back as GroupItemModel entries in the
 * Bean's items list.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.model.GroupItemModel;

import java.util.ArrayList;

/**
 *    热门群聊接口
 */
public class GroupHomeRecommendApi implements IRequestApi {
    @Override
    public String getApi() {
        return "group/home/recommend";
    }

    public static final class Bean{
        public ArrayList<GroupItemModel> items;

    }
}
