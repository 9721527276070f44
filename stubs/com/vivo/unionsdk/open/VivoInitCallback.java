/*
 * Stand-in for the VIVO channel (union) SDK, a sign-in service that is not rebuilt: only what
 * the plugin calls.
 */
package com.vivo.unionsdk.open;

public interface VivoInitCallback {

    void onInitSuccess();

    void onInitFailed(String reason);
}
