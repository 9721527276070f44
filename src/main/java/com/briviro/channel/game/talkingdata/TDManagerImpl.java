/*
 * Forwards analytics calls to TalkingDataGA and TDGAMission. It keeps the activity passed to init
 * so that getPlayerId can ask for the device id. Mission and event calls need no stored state and
 * go straight to the static analytics methods.
 */
package com.briviro.channel.game.talkingdata;

import android.app.Activity;

import com.briviro.channel.game.callback.td.TDManager;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

/**
 * TalkingData游戏统计接口实现类
 */
public class TDManagerImpl implements TDManager {

    private static volatile TDManagerImpl mInstance;
    /**
     * Null until init runs; only getPlayerId reads it.
     */
    private Activity mActivity;

    public static TDManagerImpl getInstance() {
        synchronized (TDManagerImpl.class) {
            if (mInstance == null) {
                synchronized (TDManagerImpl.class) {
                    if (mInstance == null) {
                        mInstance = new TDManagerImpl();
                    }
                }
            }
            return mInstance;
        }
    }

    @Override
    public void init(Activity appActivity, String appId, String channelId) {
        this.mActivity = appActivity;
        Log("AppID --> " + appId + "，ChannelID --> " + channelId);
        TalkingDataGA.init(appActivity, appId, channelId);
    }

    @Override
    public String getPlayerId() {
        // The player id is the analytics library's device id; AnalyticsTest checks that it differs
        // from ANDROID_ID.
        return TalkingDataGA.getDeviceId(mActivity);
    }

    @Override
    public void missionBegin(String missionId) {
        TDGAMission.onBegin(missionId);
    }

    @Override
    public void missionComplete(String missionId) {
        TDGAMission.onCompleted(missionId);
    }

    @Override
    public void missionFail(String missionId, String cause) {
        TDGAMission.onFailed(missionId, cause);
    }

    //自定义事件，参数以"param"为键发送
    @Override
    public void customEvent(String eventName, String param) {
        // Builds a one-entry map, so customEvent("shop_open", "menu") records event shop_open with
        // {param=menu}.
        Map<String, Object> eventData = new HashMap<>();
        eventData.put("param", param);
        TalkingDataGA.onEvent(eventName, eventData);
    }

    private void Log(String message) {
        System.out.println("TDManagerImpl------:" + message);
    }
}
