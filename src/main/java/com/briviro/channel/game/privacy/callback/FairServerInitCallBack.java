package com.briviro.channel.game.privacy.callback;

/**
 * 合规SDK初始化（请求隐私配置）结果回调
 */
public interface FairServerInitCallBack {

    //配置获取成功
    void onSuccess();

    //配置获取失败，返回原因
    void onFailure(String reason);
}
