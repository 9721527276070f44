package com.briviro.channel.game.callback.ads;

/**
 * actity 继承此类 实现内部回调方法
 *广告加载回调
 */
public interface AdsListener {

    //广告展示
    void onAdShow(AdsType adsType);

    //广告准备完全，可以展示
    void onAdLoadReady(AdsType adsType);

    //广告点击
    void onAdClicked(AdsType adsType);

    //广告关闭
    void onAdClose(AdsType adsType);

    //跳过激励视频广告
    void onAdsSkipped(AdsType adsType);

    //激励视频完成回调
    void onRewardedCompleted(AdsType adsType);

    //全屏视频广告完成回调
    void onFullScreenCompleted(AdsType adsType);

    //插屏广告加载失败回调
    void instenerLoadFail();

    //全屏视频广告加载失败回调
    void fullScreenLoadFail();

    //激励视频广告加载失败回调
    void rewardedLoadFail();

    //Banner横幅广告加载失败回调
    void bannerLoadFail();

    //other1广告加载失败回调
    void other1LoadFail();

    //other2广告加载失败回调
    void other2LoadFail();

    //必须实现
    void grantReward(int code);
}
