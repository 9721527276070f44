package com.briviro.channel.game.callback.ads;

/**
 * Banner广告加载状态回调
 */
public interface BannerLoadState {

    //广告加载成功
    void loadSuccess();

    //用户关闭广告
    void userClose();
}
