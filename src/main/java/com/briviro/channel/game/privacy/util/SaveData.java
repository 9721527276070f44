/*
 * Reads and writes single strings in a private SharedPreferences file named by the caller. Saves
 * use apply, so the disk write is asynchronous, but later reads in the same process already see
 * the new value.
 */
package com.briviro.channel.game.privacy.util;

import android.content.Context;

/**
 * 本地保存设置（SharedPreferences）
 */
public class SaveData {

    //读取保存的值，没有时返回null
    public static String getSettingNote(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }

    //保存值
    public static void saveSettingNote(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
