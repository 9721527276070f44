/*
 * Stand-in for the VIVO channel (union) SDK, a sign-in service that is not rebuilt: only what
 * the plugin calls.
 * Init succeeds with an app id and fails with a reason without one; a login gives an account id
 * made from the app id and the device when an app key was given, and fails without one; exit is
 * the player's confirmed exit, with no dialog of its own.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class VivoUnionSDK {

    private static String appId;
    private static String appKey;
    private static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, String appKey, VivoInitCallback callback) {
        if (TextUtils.isEmpty(appId)) {
            VivoUnionSDK.appId = null;
            callback.onInitFailed("app id is empty");
            return;
        }
        VivoUnionSDK.appId = appId;
        VivoUnionSDK.appKey = appKey;
        callback.onInitSuccess();
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        if (appId == null) {
            accountCallback.onVivoAccountLoginFailed("sdk not initialised");
        } else if (TextUtils.isEmpty(appKey)) {
            accountCallback.onVivoAccountLoginFailed("app key is empty");
        } else {
            String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            String account = appId + "|" + device;
            accountCallback.onVivoAccountLogin(UUID.nameUUIDFromBytes(account.getBytes(StandardCharsets.UTF_8)).toString());
        }
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        callback.onExitConfirm();
    }
}
