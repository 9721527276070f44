/*
 * Robolectric tests that launch GameActivity through TestSupport.launch, which clears the plugins'
 * static singletons and settings first, so each test gets a fresh activity. They check its view
 * tree, the instance it publishes, its asset-reading JSON and how long it vibrates.
 */
package com.briviro.channel.game.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.ViewGroup;

import com.briviro.channel.game.plugin.impl.GameUnityActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void launchesWithTheUnityViewAndBothAdContainers() {
        GameActivity activity = TestSupport.launch();
        ViewGroup unityView = activity.findViewById(R.id.unity_view);
        // The Unity player is expected as the first child of the unity_view container.
        assertEquals(UnityPlayer.class, unityView.getChildAt(0).getClass());
        // The static container fields on GameUnityActivity must hold the very views of this
        // activity's layout, not other instances.
        assertSame(GameUnityActivity.mRl, activity.findViewById(R.id.rl));
        assertSame(GameUnityActivity.adsOtherCenterView, activity.findViewById(R.id.ads_other_center));
        // The Unity scripts reach the launched activity through getInstance.
        assertSame(activity, GameActivity.getInstance());
    }

    @Test
    public void getInfoReadsTheChannelAssetAndAMissingAssetGivesEmptyJson() {
        GameActivity activity = TestSupport.launch();
        assertEquals("{\"channel\": \"VIVO\"}", activity.getInfo());
        // An asset that does not exist yields "{}", not an exception or null.
        assertEquals("{}", activity.getAssetsJson("missing.json"));
    }

    @Test
    public void vibratesForTheTimeGivenOrADefaultForNone() {
        GameActivity activity = TestSupport.launch();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        activity.vibrate(250);
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
        activity.vibrate(0);
        // A time of 0 is replaced by a default, seen here as 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }
}
