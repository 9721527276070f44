package com.briviro.channel.game.callback.td;

import android.app.Activity;

/**
 * 数据统计管理器
 */
public interface TDManager {

    /**
     * 初始化统计SDK
     * @param appActivity 主类
     * @param appId 统计的APP的ID
     * @param channelId 渠道ID
     */
    void init(Activity appActivity, String appId, String channelId);

    //获取用户标识
    String getPlayerId();

    //关卡开始
    void missionBegin(String missionId);

    //关卡完成
    void missionComplete(String missionId);

    //关卡失败
    void missionFail(String missionId, String cause);

    //自定义事件
    void customEvent(String eventName, String param);
}
