/*
 * Stores two boolean flags, each in its own private SharedPreferences file whose key equals the
 * file name, reached through the static App instance.
 */
package com.solrivex.afterfifty.common.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.solrivex.afterfifty.common.App;

public class SaveCache {


    /**
     * Defaults to false when nothing was saved, so a first run reads false.
     */
    public static boolean getIsTiaoKuanOk() {
        return App.getApp().getSharedPreferences("tiao_kuan_ok", Context.MODE_PRIVATE).getBoolean("tiao_kuan_ok", false);
    }

    public static void saveTiaoKuanOk(boolean version) {
        SharedPreferences sp = App.getApp().getSharedPreferences("tiao_kuan_ok", Context.MODE_PRIVATE);
        try {
            Editor editor = sp.edit();
            editor.putBoolean("tiao_kuan_ok", version);
            // commit writes synchronously; an exception leaves the previous value in place.
            editor.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Backed by the "perfect_data_ok" file and key, defaulting to false when unset.
     */
    public static boolean getIsUploadContactsOk() {
        return App.getApp().getSharedPreferences("perfect_data_ok", Context.MODE_PRIVATE).getBoolean("perfect_data_ok", false);
    }

    public static void saveIsUploadContactsOk(boolean version) {
        SharedPreferences sp = App.getApp().getSharedPreferences("perfect_data_ok", Context.MODE_PRIVATE);
        try {
            Editor editor = sp.edit();
            editor.putBoolean("perfect_data_ok", version);
            editor.commit();
        } catch (Exception e) {

        }
    }
}
