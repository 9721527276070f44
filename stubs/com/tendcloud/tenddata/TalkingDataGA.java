/*
 * Stand-in for the TalkingData game analytics SDK, an outside analytics service that is not
 * rebuilt: only what the plugin calls. It takes the app id and channel at init and refuses
 * without an app id; it records (prints) each event it is sent once initialised.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class TalkingDataGA {

    private static String appId;
    private static String channelId;

    public static void init(Context context, String appId, String channelId) {
        if (TextUtils.isEmpty(appId)) {
            System.out.println("TalkingDataGA------:init refused, no app id");
            TalkingDataGA.appId = null;
            return;
        }
        TalkingDataGA.appId = appId;
        TalkingDataGA.channelId = channelId;
        System.out.println("TalkingDataGA------:init appId=" + appId + " channel=" + channelId);
    }

    //The device's id: made from the device, so the same on every call.
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String device = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.FINGERPRINT + "|" + androidId;
        return UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public static void onEvent(String eventId, Map<String, Object> eventData) {
        record("event " + eventId + " " + new TreeMap<>(eventData));
    }

    //Records one event of an initialised session; nothing is recorded before a successful init.
    static void record(String event) {
        if (appId == null) {
            System.out.println("TalkingDataGA------:not initialised, dropped: " + event);
            return;
        }
        System.out.println("TalkingDataGA------:[" + appId + "/" + channelId + "] " + event);
    }
}
