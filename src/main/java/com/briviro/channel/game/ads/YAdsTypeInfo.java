/*
 * Holds the built-in defaults behind Parameter's lookups. When an app meta-data key is missing,
 * Parameter loads this class by name, calls getInstance(Object), then calls the getter whose name
 * equals the key and returns its value as a string. Getter names must therefore match those keys
 * exactly. A getter that returns null supplies no default, and Parameter then yields null. Limit
 * values are whole seconds kept as strings.
 */
package com.briviro.channel.game.ads;

import android.content.Context;

public class YAdsTypeInfo {
    private static volatile YAdsTypeInfo mInstance = null;

    private static Context mContext = null;

    /**
     * Takes Object because Parameter finds it reflectively with Object.class as the parameter
     * type; the argument is cast to Context, so any other type throws ClassCastException.
     */
    public static YAdsTypeInfo getInstance(Object context) {
        synchronized (YAdsTypeInfo.class) {
            if (mInstance == null) {
                synchronized (YAdsTypeInfo.class) {
                    if (mInstance == null) {
                        mInstance = new YAdsTypeInfo();
                    }
                }
            }
            // Overwritten on every call, so the static field always holds the most recent caller's
            // context.
            mContext = (Context) context;
            return mInstance;
        }

    }

    //获取某一广告的限制时间（单位：秒）
    public String getLimitShowBanner(){
        // GameActivity.timeBanner multiplies this by 1000, so "3" becomes a 3000 ms delay. It must
        // stay a parseable whole number.
        return "3";
    }
    public String getLimitShowInterstitial(){
        return "3";
    }
    public String getLimitShowFullScreen(){
        return "3";
    }
    public String getLimitShowRewarded(){
        return "3";
    }
    public String getLimitShowOther1(){
        return "3";
    }
    public String getLimitShowOther2(){
        return "3";
    }

    //获取TD参数(TalkingData)
    public String getTDAppID(){
        return null;
    }
    public String getTDChannelID(){
        return "VIVO";
    }



    //获取游戏的SDK参数
    public String getSDKAppID(){
        return null;
    }
    public String getSDKAppKey(){
        return null;
    }





    //获取游戏的广告参数
    public String getAdsAppID(){
        return null;
    }
    public String getAdsAppKey(){
        return null;
    }

    //开屏广告的ID
    public String getAdsSplashID(){
        return null;
    }

    //横幅广告的ID
    public String getAdsBannerID(){
        return null;
    }

    //插屏广告的ID
    public String getAdsInterstitialID(){
        return null;
    }

    //全屏广告的ID
    public String getAdsFullScreenID(){
        return null;
    }

    //激励广告的ID
    public String getAdsRewardedID(){
        return null;
    }

    //其它广告位1的ID
    public String getAdsOtherAds1ID(){
        return null;
    }

    //其它广告位2的ID
    public String getAdsOtherAds2ID(){
        return null;
    }

}
