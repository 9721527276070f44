/*
 * Resolves ad, SDK and analytics settings as strings. Each public getter passes its own method
 * name as the key to getInfo. getInfo first reads that key from the application's manifest
 * meta-data; when it is absent or empty, it calls the same-named getter on YAdsTypeInfo by
 * reflection. A getter's name, its meta-data key and the YAdsTypeInfo method must therefore stay
 * identical. Results may be null when neither source has a value.
 */
package com.briviro.channel.game.callback.pack;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.reflect.Method;

public class Parameter {
    public static String getLimitShowBanner(Context context) {
        return getInfo("getLimitShowBanner",context);
    }
    public static String getLimitShowInterstitial(Context context) {
        return getInfo("getLimitShowInterstitial",context);
    }
    public static String getLimitShowFullScreen(Context context) {
        return getInfo("getLimitShowFullScreen",context);
    }
    public static String getLimitShowRewarded(Context context) {
        return getInfo("getLimitShowRewarded",context);
    }
    public static String getLimitShowOther1(Context context) {
        return getInfo("getLimitShowOther1",context);
    }
    public static String getLimitShowOther2(Context context) {
        return getInfo("getLimitShowOther2",context);
    }

    public static String getTDAppID(Context context) {
        return getInfo("getTDAppID",context);
    }
    public static String getTDChannelID(Context context) {
        return getInfo("getTDChannelID",context);
    }
    public static String getSDKAppID(Context context) {
        return getInfo("getSDKAppID",context);
    }
    public static String getSDKAppKey(Context context) {
        return getInfo("getSDKAppKey",context);
    }
    public static String getAdsAppID(Context context) {
        return getInfo("getAdsAppID",context);
    }
    public static String getAdsAppKey(Context context) {
        return getInfo("getAdsAppKey",context);
    }
    public static String getAdsSplashID(Context context) {
        return getInfo("getAdsSplashID",context);
    }
    public static String getAdsBannerID(Context context) {
        return getInfo("getAdsBannerID",context);
    }
    public static String getAdsInterstitialID(Context context) {
        return getInfo("getAdsInterstitialID",context);
    }
    public static String getAdsFullScreenID(Context context) {
        return getInfo("getAdsFullScreenID",context);
    }
    public static String getAdsRewardedID(Context context) {
        return getInfo("getAdsRewardedID",context);
    }
    public static String getAdsOtherAds1ID(Context context) {
        return getInfo("getAdsOtherAds1ID",context);
    }
    public static String getAdsOtherAds2ID(Context context) {
        return getInfo("getAdsOtherAds2ID",context);
    }



    //先读取meta-data，没有配置时从YAdsTypeInfo中取默认值
    private static String getInfo(String key, Context context) {
        // Meta-data wins over the built-in default whenever it yields a non-empty string.
        String dataInfo = readApplicationMetaData(context,key);
        if ( dataInfo == null) {
            try {
                Class<?> clazz = Class.forName("com.briviro.channel.game.ads.YAdsTypeInfo");
                Method method = clazz.getMethod("getInstance",Object.class);
                 // getInstance is static, so the Object.class receiver is ignored and context is
                 // passed as its single argument.
                 Object o = method.invoke(Object.class,context);
                 method = clazz.getMethod(key);
                Object result =  method.invoke(o);
                // A null default makes toString throw; the catch prints the exception and null is
                // returned through dataInfo.
                return result.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dataInfo;
    }




    public static String readApplicationMetaData(Context context, String metaKey) {
        Bundle metaData = null;
        String aid = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_META_DATA is needed for applicationInfo.metaData to be filled; any failure here
            // is printed and leaves aid null.
            ApplicationInfo applicationInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
            metaData = applicationInfo.metaData;
            if (null != metaData) {
                // Values that Android stores as non-strings, such as plain integers, fail this
                // cast, are caught below and are read as absent.
                aid = (String) metaData.get(metaKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (aid != null) {
            // Every occurrence of yeooii is removed, e.g. "yeooii3" becomes "3".
            aid = aid.replace("yeooii", "");
        }
        // An empty result, e.g. a value of just "yeooii", is treated as unset so getInfo falls
        // back to the default.
        if (aid != null && aid.length() == 0) {
            aid = null;
        }
        return aid;
    }


}
