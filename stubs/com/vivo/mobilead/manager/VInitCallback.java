/*
 * Stand-in for the VIVO ad SDK, an ad service that is not rebuilt: only what the plugin calls.
 */
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {

    void suceess();

    void failed(VivoAdError vivoAdError);
}
