/*
 * Holds the content fields of a chat message: file name, image and remote links, burn-after-read
 * settings and voice duration.
 */
package com.solrivex.afterfifty.common.bean;

import java.io.Serializable;

public class ChatMsgContent implements Serializable {
    /**
     * name : 文件名
     * imageUri : http://rongcloud-file.ronghub.com/RC:FileMsg/...?e=...&amp;token=TOKEN_PLACEHOLDER
     * content : http://rongcloud-file.ronghub.com/RC:FileMsg/...?e=...&amp;token=TOKEN_PLACEHOLDER
     * remoteUrl : http://rongcloud-file.ronghub.com/RC:FileMsg/...?e=...&amp;token=TOKEN_PLACEHOLDER
     */


    public String name;
    public String imageUri;
    public String content;
    public String remoteUrl;
    //阅后即焚默认0，代表不是阅后即焚，大于0代表是阅后即焚
    public int burnDuration;
    public boolean isBurnAfterRead;
    //语音消息的时长
    public int duration;
}
