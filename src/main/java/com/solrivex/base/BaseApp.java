package com.solrivex.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Base application that keeps the running instance so code without a Context can reach it.
 */
public class BaseApp extends Application {

    /**
     * Holds the application itself, which lives as long as the process, so keeping it statically
     * holds no shorter-lived screen.
     */
    private static BaseApp sBaseApp;

    /**
     * Null until the application's onCreate has run.
     */
    public static BaseApp getBaseApp() {
        return sBaseApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so getBaseApp is usable from here on.
        sBaseApp = this;
        // The utilcode helpers (toasts, screen sizes, the top activity) work from this application.
        Utils.init(this);
    }
}
