package com.briviro.channel.game.callback.sdk;

/**
 * 登陆结果回调
 */
public interface SDKLoginListener {

    //登陆成功，返回用户ID
    void loginSuccess(String sdkUserID);

    //登陆失败：1 用户取消，2 登陆失败
    void loginFail(int flag);
}
