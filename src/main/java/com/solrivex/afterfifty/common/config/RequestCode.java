/*
 * Distinct static integer codes, one for each action named in its comments, so that code comparing
 * against them can tell those actions apart.
 */
package com.solrivex.afterfifty.common.config;

public class RequestCode {
    public static final int ONE_LOGIN = 1;//一键登录相关
    public static final int CHOOSE_PHOTO = 2;//选择照片
    public static final int TAKE_PHOTO = 3;//拍照
    public static final int AVATAR_CROP = 4;//剪切头像
    public static final int EDIT_INTEREST = 5;//编辑兴趣爱好
    /**
     * Values only need to stay distinct, and 6 is skipped, so a new code must not reuse any value
     * already listed here.
     */
    public static final int EDIT_NICK = 7;//编辑昵称
    public static final int EDIT_SIGNATURE = 8;//编辑个人签名
    public static final int EDIT_NOTES = 9;//编辑个人笔记
    public static final int EDIT_JOB = 10;//编辑工作信息
    public static final int EDIT_INFO = 11;//编辑基础信息
}
