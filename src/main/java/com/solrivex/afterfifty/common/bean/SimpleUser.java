package com.solrivex.afterfifty.common.bean;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.Expose;
import com.bratetix.alioss.OssCache;
import com.solrivex.afterfifty.common.App;
import com.solrivex.base.config.Constants;

import java.io.Serializable;

/**
 * Holds the short form of another user: id, name, avatar, sex, friendship flags, levels and shared
 * friend count.
 */
public class SimpleUser implements Serializable {

    @Expose
    public int id;
    @Expose
    public String nickname;
    @Expose
    private String avatar;

    public int sex;

    public String status;
    /**
     * 是否是新朋友
     */
    public boolean maybeFamiliar;
    /**
     * 是否和该用户是朋友
     */
    public boolean friend;
    /**
     * 荣舍等级
     */
    public int honorLv;
    /**
     *魅力等级
     */
    public int charmLv;

    //和我交集好友数量
    public int  intersectFriendsNum;

    public boolean self;

    public String  addressBookName;

    public SimpleUser() {
    }

    public SimpleUser(String nickname) {
        this.nickname=nickname;
    }

    /**
     * Builds an avatar link for display, and an empty value gives an empty string. Otherwise the
     * Constants suffix is appended to the field itself, so the change persists on this object.
     * Values containing http are then returned unchanged, and others get the cached OSS host
     * domain and a slash in front.
     */
    public String getAvatar() {
        if (StringUtils.isEmpty(avatar)) {
            return "";
        }
        if (!avatar.contains("!avatar")) {
            avatar += Constants.getAvatarEnd(avatar);
        }
        if (avatar.contains("http")) {
            return avatar;
        }

        return OssCache.getCache(App.getApp()).oss_host_domain + "/" + avatar;
    }
}
