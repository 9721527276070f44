/*
 * Stand-in for the VIVO ad SDK, an ad service that is not rebuilt: only what the plugin calls.
 * A loaded native-express ad hands over its view, shown when attached and closed when tapped.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdPlaceholderView;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd extends BaseAd {

    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        int width = params.getNativeExpressWidth() > 0 ? params.getNativeExpressWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = params.getNativeExpressHeight() > 0 ? params.getNativeExpressHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        final VivoNativeExpressView view = new VivoNativeExpressView(activity, width, height);
        view.setEvents(new AdPlaceholderView.Events() {
            @Override
            public void onShown() {
                listener.onAdShow(view);
            }

            @Override
            public void onTapped() {
                listener.onAdClose(view);
            }
        });
        listener.onAdReady(view);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
