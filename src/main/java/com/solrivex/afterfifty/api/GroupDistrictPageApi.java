/*
 * Lists group chats in the user's district. The request has no fields, and the response Bean holds
 * GroupItemModel entries in items.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.model.GroupItemModel;

import java.util.ArrayList;

/**
 *    我的区域的群聊接口
 */
public class GroupDistrictPageApi implements IRequestApi {
    @Override
    public String getApi() {
        return "group/district/page";
    }

    public static final class Bean{
        public  ArrayList<GroupItemModel> items;
    }
}
