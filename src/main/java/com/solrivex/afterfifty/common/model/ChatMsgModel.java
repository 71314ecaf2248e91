/*
 * Holds one chat message as plain public fields. The isTxtMsg, isPicMsg and isVoiceMsg checks
 * classify it by matching objectName against fixed type strings. getContent parses the JSON body
 * on demand into a ChatMsgContent.
 */
package com.solrivex.afterfifty.common.model;

import com.google.gson.Gson;
import com.solrivex.afterfifty.common.bean.ChatMsgContent;

import java.io.Serializable;

public class ChatMsgModel implements Serializable {
    public String source;
    public String msgUID;
    public int sensitiveType;
    public String objectName;
    public String content;
    public String channelType;
    public String fromUserId;//来源用户Id
    public String toUserId;//发送目的地Id（群组Id ， 用户Id）
    public long msgTimestamp;
    public String nickname;
    public String avatar;

    //判断是否是文字消息
    public boolean isTxtMsg() {
        // Calling equals on the literal keeps a null objectName from throwing, so a null type just
        // gives false here and in the two checks below.
        if ("RC:TxtMsg".equals(objectName)) {
            return true;
        } else {
            return false;
        }
    }

    //判断是否是图片消息
    public boolean isPicMsg() {
        if ("RC:ImgMsg".equals(objectName)) {
            return true;
        } else {
            return false;
        }
    }

    //判断是否是语音消息
    public boolean isVoiceMsg() {
        if ("RC:HQVCMsg".equals(objectName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a new Gson and parses content again on every call, so callers that need the body
     * several times should keep the result; a null content yields null.
     */
    public ChatMsgContent getContent() {
        Gson gson = new Gson();
        return gson.fromJson(content, ChatMsgContent.class);
    }
}
