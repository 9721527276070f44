/*
 * Checks that GameActivity's analytics calls reach TalkingDataGA by reading the lines it prints.
 * Startup prints an init line with the app id and channel. Each event or mission prints a line
 * prefixed with both in brackets. With the app id meta-data removed, none of those bracketed lines
 * appear.
 */
package com.briviro.channel.game.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private GameActivity game;

    @Test
    public void startInitialisesAnalyticsWithTheManifestAppIdAndTheChannel() {
        // The whole launch is captured because the analytics init happens during startup.
        String out = TestSupport.printed(new Runnable() {
            @Override
            public void run() {
                TestSupport.launch();
            }
        });
        assertTrue(out, out.contains("TalkingDataGA------:init appId=6B1D3F5A7C9E2B4D channel=VIVO"));
    }

    @Test
    public void customEventAndMissionsReachTheAnalyticsSdk() {
        game = TestSupport.launch();
        String out = TestSupport.printed(new Runnable() {
            @Override
            public void run() {
                game.customEvent("shop_open", "menu");
                game.missionBegin("1-1");
                game.missionComplete("1-1");
                game.missionFail("1-2", "timeout");
            }
        });
        // Every recorded call is printed with this bracketed app-id/channel prefix followed by the
        // call's own text.
        String session = "TalkingDataGA------:[6B1D3F5A7C9E2B4D/VIVO] ";
        assertTrue(out, out.contains(session + "event shop_open {param=menu}"));
        assertTrue(out, out.contains(session + "mission begin 1-1"));
        assertTrue(out, out.contains(session + "mission completed 1-1"));
        assertTrue(out, out.contains(session + "mission failed 1-2 cause=timeout"));
    }

    @Test
    public void getPlayerIdIsTheAnalyticsDeviceId() {
        TestSupport.reset();
        // Before any activity is launched, the player id is null.
        assertNull(GameActivity.getInstance().getPlayerId());
        game = TestSupport.launch();
        String playerId = game.getPlayerId();
        assertEquals(TalkingDataGA.getDeviceId(game), playerId);
        // The id must equal the analytics device id and must not be the platform's ANDROID_ID.
        assertNotEquals(Settings.Secure.getString(game.getContentResolver(), Settings.Secure.ANDROID_ID), playerId);
    }

    @Test
    public void withoutAnAppIdNothingIsRecorded() {
        TestSupport.setMetaData("getTDAppID", null);
        game = TestSupport.launch();
        String out = TestSupport.printed(new Runnable() {
            @Override
            public void run() {
                game.customEvent("shop_open", "menu");
                game.missionBegin("1-1");
            }
        });
        // Matching only the bracket catches any recorded call whatever its text, while still
        // allowing the unbracketed init line.
        assertFalse(out, out.contains("TalkingDataGA------:["));
    }
}
