/*
 * Holds the signed-in user's profile as a process-wide singleton, mirrored as JSON under
 * "user_cache". getCache returns the in-memory copy once it counts as valid, otherwise reloads
 * from preferences and records whether that load worked. saveCache(User) merges server data into
 * that copy, pushes name and avatar to the IM layer, then persists. The getters turn sex codes,
 * avatar paths and label codes into display values.
 */
package com.solrivex.afterfifty.common.cache;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.bratetix.alioss.OssCache;
import com.solrivex.afterfifty.R;
import com.solrivex.afterfifty.common.App;
import com.solrivex.afterfifty.common.bean.ChildInfo;
import com.solrivex.afterfifty.common.bean.Exp;
import com.solrivex.afterfifty.common.bean.Location;
import com.solrivex.afterfifty.common.bean.User;
import com.solrivex.afterfifty.common.bean.UserInfoListItem;
import com.solrivex.base.config.Constants;
import com.solrivex.base.util.ListUtil;
import com.solrivex.im.IMManager;

import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class UserCache implements Serializable {

    @Expose
    public int id;
    @Expose
    public String nickname;
    @Expose
    public String avatar;
    @Expose
    public int sex;
    @Expose
    public String phone;
    @Expose
    public int age;
    @Expose
    public Exp exp;
    @Expose
    public String imToken;
    @Expose
    public String birthday;
    @Expose
    public String channel;
    @Expose
    public int honorLv;
    @Expose
    public int charmLv;
    @Expose
    public ChildInfo childInfoResp;
    @Expose
    public Location location;
    @Expose
    public String autograph;
    @Expose
    public Double distance;
    @Expose
    public ArrayList<String> labels;// 标签
    @Expose
    public ArrayList<Integer> tempGroupIds;
    @Expose
    public int updateIndex;

    /**
     * Set true only by a successful load in getCache. Data saved into an object that was never
     * loaded keeps false, so the next getCache reloads the freshly written JSON and flips it.
     */
    public boolean isValied = false;

    private static UserCache mUser;
    private static Application mApp;

    public static UserCache getInstance() {
        if (mUser == null) {
            mUser = new UserCache();
        }
        if (mApp == null) {
            mApp = App.getApp();
        }
        return mUser;
    }

    /**
     * Skips disk once the singleton is valid. On an empty entry or a parse failure the existing
     * object is returned with the flag false and its fields untouched.
     */
    public UserCache getCache() {
        if (mUser.validUser()) {
            return mUser;
        }
        SharedPreferences sp = mApp.getSharedPreferences("user_cache", Context.MODE_PRIVATE);
        String json = sp.getString("user_cache", "");
        if (StringUtils.isEmpty(json)) {
            mUser.isValied = false;
            return mUser;
        }
        try {
            // Replaces the singleton, so references obtained before this call keep the old object.
            mUser = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(json, UserCache.class);
            mUser.isValied = true;
            return mUser;
        } catch (Exception e) {
            mUser.isValied = false;
            return mUser;
        }
    }

    /**
     * Parses the same stored JSON into a different type with plain Gson; unlike getCache it
     * returns null when nothing is stored or parsing fails.
     */
    public UserInfoListItem getUser() {
        SharedPreferences sp = mApp.getSharedPreferences("user_cache", Context.MODE_PRIVATE);
        String json = sp.getString("user_cache", "");
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UserInfoListItem.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Merge rules: imToken and birthday survive an empty incoming value, labels survive null, and
     * updateIndex only rises (stored 5, incoming 3 stays 5). Every other field is overwritten even
     * with null or zero.
     */
    public void saveCache(User data) {
        UserCache user = getInstance().getCache();
        user.id = data.id;
        user.nickname = data.nickname;
        user.avatar = data.avatar;
        user.sex = data.sex;
        user.phone = data.phone;
        user.age = data.age;
        user.exp = data.exp;
        if (!StringUtils.isEmpty(data.imToken)) {
            user.imToken = data.imToken;
        }
        user.location = data.location;
        user.channel = data.channel;
        user.distance = data.distance;
        user.honorLv = data.honorLv; // 等级更新值
        user.charmLv = data.charmLv;
        user.childInfoResp = data.childInfoResp;
        user.autograph = data.autograph;// 签名
        if (!StringUtils.isEmpty(data.birthday)) {
            user.birthday = data.birthday;
        }
        if (data.labels != null) {
            user.labels = data.labels;
        }
        if (data.updateIndex > user.updateIndex) {
            user.updateIndex = data.updateIndex;
        }
        // A null avatar gives a null Uri instead of parsing; the IM layer also receives the whole
        // incoming User as JSON.
        UserInfo info = new UserInfo(String.valueOf(data.id), data.nickname, data.avatar == null ? null : Uri.parse(data.avatar));
        IMManager.Companion.getInstance().refreshIMUserInfoCache(info, new Gson().toJson(data));
        saveCache(user);
    }

    /**
     * Passing null clears both the stored JSON and the singleton, so the next getInstance builds
     * an empty object.
     */
    public void saveCache(UserCache data) {
        mUser = data;
        SharedPreferences sp = mApp.getSharedPreferences("user_cache", Context.MODE_PRIVATE);
        try {
            Editor editor = sp.edit();
            if (data == null) {
                editor.putString("user_cache", "");
            } else {
                editor.putString("user_cache", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(data));
            }
            editor.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Needs both a positive id and a successful load; id 0 is invalid whatever the flag says.
     */
    public boolean validUser() {
        if (id <= 0) {
            return false;
        }
        return isValied;
    }

    public boolean hasSex() {
        if (sex <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Only codes 1 and 2 map to a gender label; 0 or any other value yields the "none" text.
     */
    public String getSex() {
        switch (sex) {
            case 1:
                return "男";
            case 2:
                return "女";
        }
        return "无";
    }

    public String getId() {
        return String.valueOf(id);
    }

    public String getAutograph(Context ctx){
        if (StringUtils.isEmpty(autograph)) {
            return ctx.getString(R.string.default_autograph_tip);
        }
        return String.valueOf(autograph);
    }

    /**
     * Mutates the avatar field: the Constants suffix is appended only when "!avatar" is absent,
     * which stops repeat calls from stacking it. Values containing "http" are returned as is;
     * anything else is prefixed with the OSS host domain.
     */
    public String getAvatar() {
        if (StringUtils.isEmpty(avatar)) {
            return "";
        }
        if (!avatar.contains("!avatar")) {
            avatar = avatar + Constants.getAvatarEnd(avatar);
        }
        if (avatar.contains("http")) {
            return avatar;
        }
        return OssCache.getCache(App.getApp()).oss_host_domain + "/" + avatar;
    }

    /**
     * Strips "!avatar" from the field itself, so a later getAvatar re-appends the suffix and a
     * later save persists whichever form is current.
     */
    public String getAvatarBig() {
        if (StringUtils.isEmpty(avatar)) {
            return "";
        }
        if (avatar.contains("!avatar")) {
            avatar = avatar.replace("!avatar", "");
        }
        if (avatar.contains("http")) {
            return avatar;
        }
        return OssCache.getCache(App.getApp()).oss_host_domain + "/" + avatar;
    }

    /**
     * Codes L1 to L4 map to string resources in their original order; unknown codes are skipped,
     * and a null or empty list gives an empty result.
     */
    public ArrayList<String> getLabels(Context ctx) {
        ArrayList<String> list = new ArrayList<>();
        if (!ListUtil.isEmptyOrNull(labels)) {
            for (String s : labels) {
                switch (s) {
                    case "L1":
                        list.add(ctx.getString(R.string.dialog_other_needs_4));
                        break;
                    case "L2":
                        list.add(ctx.getString(R.string.dialog_other_needs_5));
                        break;
                    case "L3":
                        list.add(ctx.getString(R.string.dialog_other_needs_6));
                        break;
                    case "L4":
                        list.add(ctx.getString(R.string.dialog_other_needs_7));
                        break;
                }
            }
        }
        return list;
    }

}
