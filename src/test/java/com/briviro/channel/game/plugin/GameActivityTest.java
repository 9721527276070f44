package com.briviro.channel.game.plugin;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.briviro.channel.game.plugin.impl.GameUnityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void launchesWithTheUnityViewAndBothAdContainers() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        ViewGroup unityView = activity.findViewById(R.id.unity_view);
        assertSame(activity, ((ViewGroup) unityView.getChildAt(0)).getContext());
        assertSame(GameUnityActivity.mRl, activity.findViewById(R.id.rl));
        assertNotNull(GameUnityActivity.adsOtherCenterView);
    }
}
