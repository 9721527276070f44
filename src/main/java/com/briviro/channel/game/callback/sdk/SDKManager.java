package com.briviro.channel.game.callback.sdk;

import android.app.Activity;

import com.briviro.channel.game.callback.utils.YeooGameExit;

public interface SDKManager {

    /**
     * 初始化SDK
     * @param appActivity
     * @param appId
     * @param appKey
     * @param sdkListener
     * @param sdkLoginListener
     */
    void init(Activity appActivity, String appId, String appKey, SDKListener sdkListener, SDKLoginListener sdkLoginListener);


    /**
     * Starts the login flow; results come through the SDKLoginListener given to init.
     */
    void login();

    /**
     * 退出包含退出广告接口
     */
    void exit(YeooGameExit yeooGameExit);
}
