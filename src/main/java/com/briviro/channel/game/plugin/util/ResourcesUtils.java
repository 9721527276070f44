package com.briviro.channel.game.plugin.util;

import android.content.Context;

/**
 * Finds resource ids by name in the context's package, so the code needs no generated R.
 */
public class ResourcesUtils {

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    /**
     * Resources.getIdentifier returns 0 when the name and type match nothing in the package, so
     * callers get 0 rather than an exception.
     */
    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
