/*
 * Forwards analytics calls to a tracking manager that is loaded by reflection. One of the
 * tdImplInit overloads must run first. The first overload reads the app id and channel from
 * Parameter, and the second takes them as arguments; both replace the stored activity and manager.
 * While no manager is loaded, the mission and event methods return without doing anything.
 */
package com.briviro.channel.game.plugin.impl;

import android.app.Activity;

import com.briviro.channel.game.callback.pack.Parameter;
import com.briviro.channel.game.callback.td.TDManager;

public class TDImpl {

    /**
     * Shared instance; getInstance creates it once while it holds the class lock.
     */
    private static volatile TDImpl mInstance;
    private Activity mActivity;
    private TDManager mTDManager;

    public static TDImpl getInstance() {
        synchronized (TDImpl.class) {
            if (mInstance == null) {
                synchronized (TDImpl.class) {
                    if (mInstance == null) {
                        mInstance = new TDImpl();
                    }
                }
            }
            return mInstance;
        }
    }

    public void tdImplInit(Activity activity) {
        try {
            this.mActivity = activity;
            // Any failure in the lookup or in init is only printed. If the lookup fails on a first
            // call, mTDManager stays null and the forwarding methods below skip their calls.
            mTDManager = (TDManager) Class
                    .forName("com.briviro.channel.game.talkingdata.TDManagerImpl")
                    .getDeclaredMethod("getInstance").invoke(null);
            mTDManager.init(mActivity, Parameter.getTDAppID(mActivity), Parameter.getTDChannelID(mActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void tdImplInit(Activity activity,String appid,String channel) {
        try {
            this.mActivity = activity;
            mTDManager = (TDManager) Class
                    .forName("com.briviro.channel.game.talkingdata.TDManagerImpl")
                    .getDeclaredMethod("getInstance").invoke(null);
            mTDManager.init(mActivity, appid, channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    //获取player
    public String getPlayerId()
    {
    	// Skipped like the other methods before a successful init: there is no player id yet.
    	return mTDManager != null ? mTDManager.getPlayerId() : null;
    }

    public void missionBegin(String missionID) {
        if (mTDManager != null) {
            mTDManager.missionBegin(missionID);
        }
    }

    public void missionComplete(String missionID) {
        if (mTDManager != null) {
            mTDManager.missionComplete(missionID);
        }
    }

    public void missionFail(String missionID, String cause) {
        if (mTDManager != null) {
            mTDManager.missionFail(missionID, cause);
        }
    }

    /**
     * Sends a custom event with its one parameter.
     */
    public void customEvent(String eventName, String param) {
        if (mTDManager != null) {
            mTDManager.customEvent(eventName, param);
        }
    }
}
