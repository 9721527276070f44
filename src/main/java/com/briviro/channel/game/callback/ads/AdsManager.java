package com.briviro.channel.game.callback.ads;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * 广告类管理器。
 */
public interface AdsManager {

    /**
     * 唯一初始化
     * @param appActivity 主类
     * @param bannerAdContainer 容器View，用在所有“Banner广告”中。
     * @param otherAdContainer 容器View，用在所有“Other广告”中。
     * @param mAdsListener 接口回调，此接口请参考示例。
     */
    void init(Activity appActivity,
              FrameLayout bannerAdContainer,
              FrameLayout otherAdContainer,
              AdsListener mAdsListener);


    /**
     * 初始化基本广告参数
     * @param appID       广告的APP的ID
     * @param appKey      广告的APP的KEY
     * @param splashKey   开屏广告的KEY
     * @param bannerKey  横幅广告的KEY
     * @param interstitialKey
     * @param fullScreenKey
     * @param rewardedKey
     * @param otherKey1
     */
    void initAds(String appID,
                 String appKey,
                 String splashKey,
                 String bannerKey,
                 String interstitialKey,
                 String fullScreenKey,
                 String rewardedKey,
                 String otherKey1);

    /**
     * 展示开屏广告（启动页）
     */
    void showSplashAd();

    /**
     * 插屏广告，加载
     */
    void intenerstitialLoad();

    /**
     * 全屏广告，加载
     */
    void fullScreenLoad();

    /**
     * 激励广告，加载
     */
    void rewardedLoad();

    /**
     * other1广告，加载
     */
    void other1Load();

    /**
     * other2广告，加载
     */
    void other2Load();

    /**
     * Banner广告，加载
     */
    void bannerLoad();


    /**
     * 退出包含退出广告接口
     */
    void exit();


    /**
     * 插屏广告是否准备就绪
     * @return true则就绪，false未就绪
     */
    boolean isInterstitialAdReady();
    /**
     * 全屏广告是否准备就绪
     * @return true则就绪，false未就绪
     */
    boolean isFullScreenAdReady();
    /**
     * 激励广告是否准备就绪
     * @return true则就绪，false未就绪
     */
    boolean isRewardedVideoAdReady();
    /**
     * other1广告是否准备就绪
     * @return true则就绪，false未就绪
     */
    boolean isOther1AdReady();
    /**
     * other2广告是否准备就绪
     * @return true则就绪，false未就绪
     */
    boolean isOther2AdReady();
    /**
     * 关闭Banner广告
     */
    void closeBanner();
    /**
     * 展示Banner广告
     */
    void showBanner();
    /**
     * 展示插屏广告
     */
    void showInterstitialAd();
    /**
     * 展示全屏广告
     */
    void showFullScreenAd();
    /**
     * 展示激励视频广告
     */
    void showRewardedVideoAd();
    /**
     * 展示other1广告
     */
    void showOther1();
    /**
     * 展示other2广告
     */
    void showOther2();

}
