/*
 * Stand-in for the VIVO ad SDK, an ad service that is not rebuilt: only what the plugin calls.
 * The app's answers on which personal data the SDK may use.
 */
package com.vivo.mobilead.model;

public abstract class VCustomController {

    public abstract boolean isCanUseAndroidId();

    public abstract String getImei();

    public abstract VLocation getLocation();

    public abstract boolean isCanPersonalRecommend();

    public abstract boolean isCanUseIp();

    public abstract boolean isCanUseMac();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUseApplist();

    public abstract boolean isCanUseImsi();

    public abstract boolean isCanUseLocation();
}
