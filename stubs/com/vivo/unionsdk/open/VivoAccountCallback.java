/*
 * Stand-in for the VIVO channel (union) SDK, a sign-in service that is not rebuilt: only what
 * the plugin calls.
 */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {

    void onVivoAccountLogin(String openId);

    void onVivoAccountLoginFailed(String reason);
}
