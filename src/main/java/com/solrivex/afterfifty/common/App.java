/*
 * Application subclass whose onCreate runs the shared SDK setup after the base setup; getApp
 * returns the base application instance cast to this type.
 */
package com.solrivex.afterfifty.common;

import com.solrivex.afterfifty.common.bean.Location;
import com.solrivex.base.BaseApp;

public class App extends BaseApp {

    public static final String TAG = "App";

    //用户当前位置
    public Location  nowLocation;

    public static App getApp() {
        return (App) getBaseApp();
    }



    @Override
    public void onCreate() {
        super.onCreate();
        SdkInitHelper.initAppMain();
    }

}
