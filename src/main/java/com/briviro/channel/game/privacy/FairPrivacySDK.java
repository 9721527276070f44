/*
 * A singleton facade over FairPrivacyImpl's own singleton. Each public method forwards straight to
 * the implementation and adds no state or checks of its own. fairPrivacyInit starts server-side
 * initialization with a callback. The two dialog methods show the consent prompt or the on-demand
 * viewing dialog, and the three getters return whatever links the implementation currently holds.
 */
package com.briviro.channel.game.privacy;

import android.app.Activity;

import com.briviro.channel.game.privacy.action.FairPrivacyImpl;
import com.briviro.channel.game.privacy.callback.FairPrivacyCallBack;
import com.briviro.channel.game.privacy.callback.FairSeePrivacyCallBack;
import com.briviro.channel.game.privacy.callback.FairServerInitCallBack;

/**
 * 合规SDK
 * 1.控制合规显示的方式
 * 2.合规SDK接口集合
 */
public class FairPrivacySDK {

    /**
     * The class keeps no other state, so this instance serves only as an entry point.
     */
    private static volatile FairPrivacySDK mInstance;

    public static FairPrivacySDK getInstance() {   //并发获取实例
        synchronized (FairPrivacySDK.class) {
            if (mInstance == null) {
                synchronized (FairPrivacySDK.class) {
                    if (mInstance == null) {
                        mInstance = new FairPrivacySDK();
                    }
                }
            }
            return mInstance;
        }
    }

    //合规SDK初始化接口
    public void fairPrivacyInit(Activity activity, String yeoogameID, FairServerInitCallBack callBack){

        // Nothing is returned here, so any outcome reaches the caller only through callBack.
        FairPrivacyImpl.getInstance().getServerInit( activity,yeoogameID, callBack);

    }

    //合规链接传参---动态传参
    public void setPrivacyURL(String serviceUrl,String privacyUrl,String userUrl){
        FairPrivacyImpl.getInstance().setPrivacyURL(privacyUrl,serviceUrl, userUrl);
    }

    //合规链接传参---静态传参
    public void setPrivacyURL(String privacyURL){
        FairPrivacyImpl.getInstance().setPrivacyURL(privacyURL);
    }

    //展示合规弹窗----普通弹窗
    public void showPrivacyDialog(Activity activity, FairPrivacyCallBack callback){

        FairPrivacyImpl.getInstance().privacyDialog( activity,callback);
    }

    //展示合规弹窗----主动查看弹窗
    public void seePrivacyDialog(Activity activity,FairSeePrivacyCallBack callBack){

        FairPrivacyImpl.getInstance().seePrivacyDialog(activity,callBack);
    }

   //获取个人隐私链接
    public String getPrivacy(){

        return  FairPrivacyImpl.getInstance().getPrivacy();
    }

    //获取服务协议链接
    public String getPrivacyAgreement(){

        return  FairPrivacyImpl.getInstance().getPrivacyAgreement();
    }
    //获取用户协议链接
    public String getUserAgreement(){

        return  FairPrivacyImpl.getInstance().getUserAgreement();
    }


}
