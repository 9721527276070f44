/*
 * Shows a splash ad inside a bare FrameLayout. The activity finishes when the ad closes or fails
 * to load, and a click hands over to AdManagerImpl.splashGoTo. The activity has no layout of its
 * own: the view passed to onAdReady becomes the container's only child.
 */
package com.briviro.channel.game.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.briviro.channel.game.callback.pack.Parameter;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * VIVO开屏广告页：加载并展示开屏广告，广告关闭或加载失败时结束
 */
public class AdSplashActivityImpl extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameLayout container = new FrameLayout(this);
        setContentView(container);

        // The slot id is read through Parameter. AdsTest expects the activity to be finishing
        // right after setup when that id is missing from the manifest.
        AdParams adParams = new AdParams.Builder(Parameter.getAdsSplashID(this)).build();
        new UnifiedVivoSplashAd(this, adParams, new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(View view) {
                // The ad view is added only once it is ready, so until then the screen is just the
                // empty container.
                container.addView(view);
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                Log("闪屏广告加载失败，错误码<" + error.getCode() + ">，错误值<" + error.getMsg() + ">");
                finish();
            }

            @Override
            public void onAdShow() {
                Log("闪屏广告 ---> 显示");
            }

            @Override
            public void onAdClick() {
                // This listener does not finish the activity on a click; whatever follows is left
                // to AdManagerImpl.splashGoTo.
                AdManagerImpl.getInstance().splashGoTo();
            }

            @Override
            public void onAdClose() {
                finish();
            }
        }).loadAd();
    }

    private void Log(String message) {
        System.out.println("AdSplashActivityImpl------:" + message);
    }
}
