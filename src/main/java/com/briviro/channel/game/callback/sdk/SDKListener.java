package com.briviro.channel.game.callback.sdk;

/**
 * SDK初始化结果回调
 */
public interface SDKListener {

    //初始化成功
    void initSuccess();

    //初始化失败
    void initFail(String error);
}
