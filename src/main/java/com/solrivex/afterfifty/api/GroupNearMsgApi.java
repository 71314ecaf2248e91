/*
 * Previews messages of the nearby group given by groupId. The response Bean lists them as
 * ChatMsgModel entries in items.
 */
package com.solrivex.afterfifty.api;

import com.hjq.http.config.IRequestApi;
import com.solrivex.afterfifty.common.model.ChatMsgModel;

import java.util.ArrayList;

/**
 *    周边群信息预览接口
 */
public class GroupNearMsgApi implements IRequestApi {
    private int groupId;

    public GroupNearMsgApi(int groupId){
        this.groupId = groupId;
    }


    @Override
    public String getApi() {
        return "group/near/msg";
    }

    public static final class Bean{
        public ArrayList<ChatMsgModel> items;

    }

}
