package com.solrivex.afterfifty.common.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * app 版本详情
 */
public class AppVersionInfo implements Serializable {


    /**
     * appUpdateUrl : 更新地址
     * lastVersion : 云端最新版本
     * mustUpdateVersion : ["1.0.0"]//强制更新
     * updateLog : 更新日志
     */


    public String appUpdateUrl;
    /**
     * Compared against the installed version to offer an update.
     */
    public String lastVersion;
    public String updateLog;
    /**
     * Installed versions listed here must update before they can continue.
     */
    public ArrayList<String> mustUpdateVersion;

}
