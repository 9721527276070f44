/*
 * Loads a channel SDK manager by reflection, runs its init-then-login sequence, and shows a
 * blocking dialog with retry and exit buttons when login fails. sdkImplInit must run first,
 * because it stores the activity and manager that exit and the dialog use later. Successful
 * initialization triggers login, a failed login goes through showLoginDialog, and the retry button
 * calls login again. Each new failure can therefore open another dialog.
 */
package com.briviro.channel.game.plugin.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.briviro.channel.game.callback.pack.Parameter;
import com.briviro.channel.game.callback.sdk.SDKListener;
import com.briviro.channel.game.callback.sdk.SDKLoginListener;
import com.briviro.channel.game.callback.sdk.SDKManager;
import com.briviro.channel.game.callback.utils.YeooGameExit;
import com.briviro.channel.game.plugin.util.ResourcesUtils;

public class SDKImpl {

    /**
     * Single shared instance, created lazily by getInstance while it holds the class lock.
     */
    private static volatile SDKImpl mInstance;

    private Activity mActivity;
    private SDKManager mSDKManager;

    private AlertDialog loginDialog;

    public static SDKImpl getInstance() {
        synchronized (SDKImpl.class) {
            if (mInstance == null) {
                synchronized (SDKImpl.class) {
                    if (mInstance == null) {
                        mInstance = new SDKImpl();
                    }
                }
            }
            return mInstance;
        }
    }

    //SDK初始化
    public void sdkImplInit(Activity activity) {

        try {

            this.mActivity = activity;

            // Looks up the implementation class by name and calls its static getInstance. If this
            // fails, the catch below only prints the trace; on a first call mSDKManager stays null
            // and exit later logs its failure message.
            mSDKManager = (SDKManager) Class.forName("com.briviro.channel.game.sdk.SDKManagerImpl").getDeclaredMethod("getInstance").invoke(null);

            //初始化&登陆并返回登陆结果
            mSDKManager.init(mActivity, Parameter.getSDKAppID(mActivity), Parameter.getSDKAppKey(mActivity), new SDKListener() {
                @Override
                public void initSuccess() {  //SDK初始化成功
                    //开启登陆校验
                    mSDKManager.login();
                }

                @Override
                public void initFail(String error) {  //SDK初始化失败
                    Log(error);
                }
            }, new SDKLoginListener() {
                @Override
                public void loginSuccess(String sdkUserID) {  //登陆校验成功
                    Log("登陆成功，用户ID为：" + sdkUserID);
                }

                @Override
                public void loginFail(int flag) {  //登陆校验失败
                	// Only flag 1, a cancelled login, and flag 2, a failed login, open the dialog.
                	// Any other flag is ignored and no dialog appears.
                	if(flag==1)
                		showLoginDialog("您取消了登陆，无法进入游戏，请重新登陆或退出游戏！");
                	if(flag==2)
                		showLoginDialog("登陆失败，请重新登陆或退出游戏！");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void exit(final YeooGameExit gameExit) {
        if (mSDKManager != null) {
            Log("调用退出");
            mSDKManager.exit(gameExit);
        } else {
            Log("SDKManager为null，退出失败");
        }
    }

    private void showLoginDialog(final String message) {
        // The dialog is built inside runOnUiThread because Android views must be created and shown
        // on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loginDialog = new AlertDialog.Builder(mActivity).create();
                // The window content is set after show(), once the dialog has installed its
                // default layout, so the custom layout replaces it. Being non-cancelable means the
                // back button cannot close the dialog, which leaves only the two buttons.
                loginDialog.show();
                loginDialog.setCancelable(false);
                Window window = loginDialog.getWindow();
                window.setContentView(ResourcesUtils.getLayoutId(mActivity, "aiya_channel_again_login"));
                window.setGravity(Gravity.CENTER);
                final TextView exit = window.findViewById(ResourcesUtils.getId(mActivity, "login_fail_exit"));
                final TextView again = window.findViewById(ResourcesUtils.getId(mActivity, "login_fail_again"));
                final TextView loginMessage = window.findViewById(ResourcesUtils.getId(mActivity, "login_message"));
                loginMessage.setText(message);
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loginDialog.cancel();
                        loginDialog.dismiss();
                        // Exit ends the whole app process directly and does not go through the SDK
                        // manager's exit flow.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
                again.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loginDialog.cancel();
                        loginDialog.dismiss();
                        // Retry reuses the manager from sdkImplInit. If login fails again,
                        // loginFail fires and a new dialog replaces the one held in loginDialog.
                        mSDKManager.login();
                    }
                });
            }
        });
    }

    private void Log(String message) {
        System.out.println("SDKImpl------:" + message);
    }

}
