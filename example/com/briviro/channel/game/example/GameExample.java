/*
 * Runs the whole plugin once under Robolectric and prints what each step returns. It starts
 * GameActivity, then brings up a local PrivacySettingsServer so FairPrivacySDK can fetch its
 * config. It then opens the privacy dialog and taps its agree button, and finally makes the calls
 * a Unity script would make. The `said` builder is the shared mailbox: the SDK callbacks append to
 * it, the run method polls and prints it, and it is cleared between the init step and the dialog
 * step. Robolectric's main looper is paused, so each step that posts work is followed by idling
 * that looper.
 */
package com.briviro.channel.game.example;

import android.os.Looper;
import android.widget.TextView;

import com.briviro.channel.game.plugin.GameActivity;
import com.briviro.channel.game.plugin.R;
import com.briviro.channel.game.privacy.FairPrivacySDK;
import com.briviro.channel.game.privacy.callback.FairPrivacyCallBack;
import com.briviro.channel.game.privacy.callback.FairServerInitCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import privacyserver.PrivacySettingsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The example: Android (Robolectric here) launches GameActivity, then this does the Unity
 * scripts' part, calling its public methods and printing what they return. What Unity receives
 * is printed by the UnityPlayer stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    /**
     * Empty means no callback has fired yet, which is what the wait loop after init tests for.
     */
    private final StringBuilder said = new StringBuilder();

    @Test
    public void run() throws Exception {
        // setup() drives create, start and resume, so the activity's own startup work has already
        // run before anything below.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        print("GameActivity started");

        // The privacy consent library, on the settings server's stand-in at the manifest's address.
        PrivacySettingsServer server = new PrivacySettingsServer(18090, new File("stubs/privacyserver/games.properties"));
        // Stopped in the finally block so the port is released even if init throws.
        server.start();
        try {
            FairPrivacySDK.getInstance().fairPrivacyInit(game, "1001", new FairServerInitCallBack() {
                @Override
                public void onSuccess() {
                    said.append("success");
                }

                @Override
                public void onFailure(String reason) {
                    said.append("failure: ").append(reason);
                }
            });
            // Waits at most 100 × 50 ms = 5 s and stops as soon as a callback has written to said.
            // Callbacks posted to the paused main looper only run when it is idled, so each pass
            // sleeps and then idles.
            for (int i = 0; i < 100 && said.length() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop();
        }
        print("fairPrivacyInit -> " + said + "; privacy URL " + FairPrivacySDK.getInstance().getPrivacy());
        // Clears the init result so the next print shows only the dialog's answer.
        said.setLength(0);
        FairPrivacySDK.getInstance().showPrivacyDialog(game, new FairPrivacyCallBack() {
            @Override
            public void onAgree() {
                said.append("onAgree");
            }

            @Override
            public void onRefuse() {
                said.append("onRefuse");
            }
        });
        // Runs the posted work so getLatestDialog can find the privacy dialog.
        shadowOf(Looper.getMainLooper()).idle();
        TextView agree = ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_sp);
        print("privacy dialog shows buttons: " + agree.getText() + " (the player taps it)");
        agree.performClick();
        print("showPrivacyDialog -> " + said);

        // The game's calls.
        game.initAds();
        print("initAds done; isBannerAdShown -> " + game.isBannerAdShown());
        game.showBannerAd();
        // The banner show is posted work, so the looper is idled before isBannerAdShown is read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        print("showBannerAd; isBannerAdShown -> " + game.isBannerAdShown());
        print("isInterstitialAdReady -> " + game.isInterstitialAdReady());
        game.showInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        print("isRewardedVideoAdReady -> " + game.isRewardedVideoAdReady());
        // Sets the target before the rewarded video is shown, so the reward message has somewhere
        // to go when the video is watched.
        game.rewardUnityGame("GameManager", "OnReward", "100 coins");
        game.showRewardedVideoAd();
        shadowOf(Looper.getMainLooper()).idle();
        game.missionBegin("level-1");
        game.missionComplete("level-1");
        game.customEvent("shop_open", "from_menu");
        print("getPlayerId -> " + game.getPlayerId());
        print("getInfo -> " + game.getInfo());
        game.vibrate(200);
        print("vibrate(200) done");
    }

    /**
     * The fixed prefix keeps the example's lines apart from the plugin's own "------:" output.
     */
    private static void print(String line) {
        System.out.println("GameExample------:" + line);
    }
}
