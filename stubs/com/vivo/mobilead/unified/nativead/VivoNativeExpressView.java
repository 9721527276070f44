/*
 * Stand-in for the VIVO ad SDK, an ad service that is not rebuilt: only what the plugin calls.
 * The native-express creative: a placeholder view of the size the ad was asked for.
 */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;

import com.vivo.mobilead.unified.base.AdPlaceholderView;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends AdPlaceholderView {

    public VivoNativeExpressView(Context context, int width, int height) {
        super(context, 0xFF6A1B9A, width, height);
    }

    //The stand-in's creative has no video, so the listener hears nothing.
    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        remove();
    }
}
