package com.briviro.channel.game.privacy.callback;

/**
 * 查看隐私弹窗回调
 */
public interface FairSeePrivacyCallBack {

    //弹窗关闭
    void onClose();
}
