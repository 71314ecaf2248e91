/*
 * Searches groups by keyword one page at a time and sends the cached location with each query.
 * Matches come back as GroupItemModel entries in the Bean's items.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.cache.UserCache;
import com.solrivex.afterfifty.common.model.GroupItemModel;

import java.util.ArrayList;

/**
 *    搜索群接口
 */
public class GroupSearchApi implements IRequestApi {
    private String keyword;
    private int pageNum;
    private  ArrayList<Double> xy = UserCache.getInstance().getCache().location.getXY();
    /**
     * The keyWord argument is stored in the keyword field, which is the name the request carries.
     */
    public GroupSearchApi(String keyWord, int pageNum){
        this.keyword = keyWord;
        this.pageNum = pageNum;
    }

    @Override
    public String getApi() {
        return "group/search";
    }

    public static final class Bean{
        public  ArrayList<GroupItemModel> items;
    }

}
