package com.briviro.channel.game.privacy.callback;

/**
 * 隐私弹窗结果回调
 */
public interface FairPrivacyCallBack {

    //用户同意
    void onAgree();

    //用户拒绝
    void onRefuse();
}
