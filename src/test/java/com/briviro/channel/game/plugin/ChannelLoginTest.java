/*
 * Checks the channel login flow through GameActivity's startup output. A normal launch logs in and
 * prints a 36-character user id. A missing app key shows a failure dialog whose buttons either
 * retry or kill the process. The back key goes through the channel's exit and clears the static ad
 * objects. The launch helper captures everything printed during startup, so init and login lines
 * can be matched.
 */
package com.briviro.channel.game.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.TextView;

import com.briviro.channel.game.ads.AdManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ChannelLoginTest {

    private GameActivity game;

    /**
     * game is assigned inside the captured block so tests can keep using the activity afterwards.
     */
    private String launch() {
        return TestSupport.printed(new Runnable() {
            @Override
            public void run() {
                game = TestSupport.launch();
            }
        });
    }

    @Test
    public void startInitialisesThenLogsIn() {
        String out = launch();
        // (?s) lets .* cross line breaks. The id must be exactly 36 characters of lowercase hex
        // and hyphens, which is the length and alphabet of a UUID's text form, and must end its
        // line.
        assertTrue(out, out.matches("(?s).*SDKImpl------:登陆成功，用户ID为：[0-9a-f-]{36}\n.*"));
    }

    @Test
    public void failedLoginShowsTheDialogWhoseButtonsRetryAndExit() {
        // Without the app key, login fails and the dialog's message starts with the failure text.
        TestSupport.setMetaData("getSDKAppKey", null);
        launch();
        TestSupport.idle();
        Dialog first = ShadowDialog.getLatestDialog();
        TextView message = first.findViewById(R.id.login_message);
        assertTrue(message.getText().toString().startsWith("登陆失败"));

        // Retry closes the first dialog and, after the idle, a different dialog is showing.
        first.findViewById(R.id.login_fail_again).performClick();
        TestSupport.idle();
        assertFalse(first.isShowing());
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        second.findViewById(R.id.login_fail_exit).performClick();
        // The exit button kills the app's own process, which is observed through ShadowProcess.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backKeyExitsThroughTheChannelThenEndsTheAds() {
        launch();
        game.initAds();
        String out = TestSupport.printed(new Runnable() {
            @Override
            public void run() {
                game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
        });
        assertTrue(out, out.contains("SDKImpl------:调用退出"));
        // After the channel exit, AdManagerImpl's static banner and rewarded-video references are
        // null.
        assertNull(AdManagerImpl.mVivoBannerAd);
        assertNull(AdManagerImpl.mAdRewardVideo);
    }

    @Test
    public void eventMethodReachesTheChannelSdkManager() {
        launch();
        String out = TestSupport.printed(new Runnable() {
            @Override
            public void run() {
                game.eventMethod("SDK", "login");
            }
        });
        assertTrue(out, out.contains("SDKImpl------:登陆成功"));
    }

    @Test
    public void initWithoutAnAppIdFailsAndDoesNotLogIn() {
        TestSupport.setMetaData("getSDKAppID", null);
        String out = launch();
        // Without an app id, init reports "app id is empty" and no line mentions login at all.
        assertTrue(out, out.contains("SDKImpl------:app id is empty"));
        assertFalse(out, out.contains("登陆"));
    }
}
