/*
 * Wraps VivoUnionSDK for init, login and exit, and turns its callbacks into the plugin's listener
 * interfaces. init must run first, for two reasons. It stores the activity that login and exit
 * pass on. It also registers the account callback, which is the only route by which login results
 * come back. Each result is forwarded unchanged, except that login failures are reduced to a
 * single flag.
 */
package com.briviro.channel.game.sdk;

import android.app.Activity;

import com.briviro.channel.game.callback.sdk.SDKListener;
import com.briviro.channel.game.callback.sdk.SDKLoginListener;
import com.briviro.channel.game.callback.sdk.SDKManager;
import com.briviro.channel.game.callback.utils.YeooGameExit;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoInitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * VIVO联运SDK接口实现类（初始化、登陆、退出）
 */
public class SDKManagerImpl implements SDKManager {

    private static volatile SDKManagerImpl mInstance;
    /**
     * Null until init sets it; login and exit both read it.
     */
    private Activity mActivity;

    public static SDKManagerImpl getInstance() {
        synchronized (SDKManagerImpl.class) {
            if (mInstance == null) {
                synchronized (SDKManagerImpl.class) {
                    if (mInstance == null) {
                        mInstance = new SDKManagerImpl();
                    }
                }
            }
            return mInstance;
        }
    }

    @Override
    public void init(Activity appActivity, String appId, String appKey, final SDKListener sdkListener, final SDKLoginListener sdkLoginListener) {
        this.mActivity = appActivity;
        // The login result arrives through the account callback, registered before any login.
        VivoUnionSDK.registerAccountCallback(appActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String openId) {
                // The openId is handed to the listener unchanged as the user id.
                sdkLoginListener.loginSuccess(openId);
            }

            @Override
            public void onVivoAccountLoginFailed(String reason) {
                Log("登陆失败：" + reason);
                // Every failure here reports flag 2 (login failed); flag 1, user cancelled, is
                // never sent by this class.
                sdkLoginListener.loginFail(2);
            }
        });
        VivoUnionSDK.initSdk(appActivity, appId, appKey, new VivoInitCallback() {
            @Override
            public void onInitSuccess() {
                sdkListener.initSuccess();
            }

            @Override
            public void onInitFailed(String reason) {
                sdkListener.initFail(reason);
            }
        });
    }

    @Override
    public void login() {
        VivoUnionSDK.login(mActivity);
    }

    @Override
    public void exit(final YeooGameExit yeooGameExit) {
        VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // Only a confirmed exit reaches the game's exit hook; a cancel just logs and
                // leaves the game running.
                yeooGameExit.gameExit();
            }

            @Override
            public void onExitCancel() {
                Log("用户取消退出");
            }
        });
    }

    private void Log(String message) {
        System.out.println("SDKManagerImpl------:" + message);
    }
}
