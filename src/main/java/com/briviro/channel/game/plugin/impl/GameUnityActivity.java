/*
 * Hosts the Unity player view inside an app layout that also holds two ad containers, which are
 * made visible and stored in public static fields. The player view is attached and given focus
 * during onCreate.
 */
package com.briviro.channel.game.plugin.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.briviro.channel.game.plugin.util.ResourcesUtils;
import com.unity3d.player.UnityPlayerActivity;

/**
 * unity activity 带广告容器
 */
public class GameUnityActivity extends UnityPlayerActivity {
    /**
     * Reassigned on each onCreate and never cleared, so it is null before the first onCreate and
     * afterwards refers to the most recently created activity's container.
     */
    public static FrameLayout mRl;
    public static FrameLayout adsOtherCenterView;
    private LinearLayout uView;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status and navigation bars and lays content out behind them; the sticky
        // immersive flag lets the bars reappear on a swipe and then hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // Layout and view ids are resolved by resource name at runtime through ResourcesUtils.
        setContentView(ResourcesUtils.getLayoutId(this, "aiya_unity_activity"));
        mRl = findViewById(ResourcesUtils.getId(this, "rl"));
        mRl.setVisibility(View.VISIBLE);
        adsOtherCenterView = findViewById(ResourcesUtils.getId(this, "ads_other_center"));
        adsOtherCenterView.setVisibility(View.VISIBLE);
        uView = findViewById(ResourcesUtils.getId(this, "unity_view"));
        // The player view goes into the unity_view container, so it shares one layout with the ad
        // containers above.
        View view = mUnityPlayer.getView();
        uView.addView(view);
        uView.setFocusable(true); //mUnityPlayer必须有焦点
        mUnityPlayer.requestFocus();
    }
}
