/*
 * Stand-in for the VIVO ad SDK, an ad service that is not rebuilt: only what the plugin calls.
 * A loaded splash hands over a full-screen placeholder view, shown when attached; a tap is the
 * player's click on the ad, which takes them to the ad and so ends the splash.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdPlaceholderView;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd extends BaseAd {

    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, AdParams params, UnifiedVivoSplashAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        AdPlaceholderView view = new AdPlaceholderView(activity, 0xFF00897B,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setEvents(new AdPlaceholderView.Events() {
            @Override
            public void onShown() {
                listener.onAdShow();
            }

            @Override
            public void onTapped() {
                listener.onAdClick();
                listener.onAdClose();
            }
        });
        listener.onAdReady(view);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
