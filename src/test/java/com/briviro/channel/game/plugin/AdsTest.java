/*
 * Drives GameActivity's ad calls under Robolectric and checks them in two ways. One is state: the
 * ready and shown queries, and the child counts of GameUnityActivity's containers. The other is
 * the lines printed while each call runs. Work posted to the main looper only runs when
 * TestSupport.idle is called, so each show is followed by an idle before its effects are checked.
 * Several tests read static fields of AdManagerImpl and GameUnityActivity, or set private fields
 * by reflection. These tests therefore depend on those field names.
 */
package com.briviro.channel.game.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.briviro.channel.game.ads.AdManagerImpl;
import com.briviro.channel.game.ads.AdSplashActivityImpl;
import com.briviro.channel.game.plugin.impl.AdsImpl;
import com.briviro.channel.game.plugin.impl.GameUnityActivity;
import com.briviro.channel.game.plugin.util.AdType;
import com.vivo.mobilead.unified.base.AdPlaceholderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private GameActivity game;

    /**
     * Launches first and then initialises ads; most tests start from this state.
     */
    private void start() {
        game = TestSupport.launch();
        game.initAds();
    }

    /** What is printed while the action runs and the main looper then settles. */
    private static String printed(final Runnable action) {
        return TestSupport.printed(new Runnable() {
            @Override
            public void run() {
                action.run();
                // The idle is inside the captured block, so output from work the action posts is
                // captured too, not only what runs synchronously.
                TestSupport.idle();
            }
        });
    }

    /**
     * Polled through TestSupport.waitFor wherever the banner is expected to appear some time
     * later.
     */
    private Callable<Boolean> bannerShown() {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return game.isBannerAdShown();
            }
        };
    }

    /**
     * Formats to whole seconds in the default time zone; this is the text form the tests pass to
     * setAdsShowTime.
     */
    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    @Test
    public void initAdsAfterStartLoadsEverySlot() {
        start();
        // Once ads are initialised, every slot except the banner reports ready.
        assertTrue(game.isInterstitialAdReady());
        assertTrue(game.isFullScreenAdReady());
        assertTrue(game.isRewardedVideoAdReady());
        assertTrue(game.isOther1AdReady());
        assertTrue(game.isOther2AdReady());
    }

    @Test
    public void initAdsBeforeStartIsDoneOnceTheAdsPluginStarts() {
        // initAds is called through GameActivity.getInstance() before any activity is built. The
        // assertions check that the slots are loaded once the built activity has started.
        TestSupport.reset();
        GameActivity.getInstance().initAds();
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertTrue(game.isInterstitialAdReady());
        assertTrue(game.isRewardedVideoAdReady());
    }

    @Test
    public void initAdsWithoutAMediaIdLoadsNothingAndShowsAreRefused() {
        // Removing the ad app id meta-data leaves every slot unloaded. Shows are then refused with
        // a printed message, and the banner stays hidden.
        TestSupport.setMetaData("getAdsAppID", null);
        start();
        assertFalse(game.isInterstitialAdReady());
        String out = printed(new Runnable() {
            @Override
            public void run() {
                game.showInterstitialAd();
                game.showBannerAd();
            }
        });
        assertTrue(out, out.contains("请先等待插屏广告加载完成1次后再调用"));
        assertFalse(game.isBannerAdShown());
    }

    @Test
    public void bannerShowsAndCloses() {
        TestSupport.reset();
        assertFalse(GameActivity.getInstance().isBannerAdShown());
        start();
        assertFalse(game.isBannerAdShown());
        game.showBannerAd();
        TestSupport.idle();
        assertTrue(game.isBannerAdShown());
        // A second show while the banner is visible must not add another view; mRl still holds
        // exactly one child.
        game.showBannerAd();
        TestSupport.idle();
        assertEquals(1, GameUnityActivity.mRl.getChildCount());
        game.closeBannerAd();
        assertFalse(game.isBannerAdShown());
        game.showBannerAd();
        TestSupport.idle();
        assertTrue(game.isBannerAdShown());
    }

    @Test
    public void bannerIsShownAfterItsDelayAndShownAgainAfterThePlayerClosesIt() throws Exception {
        game = TestSupport.launch();
        // Called before initAds; the banner is not visible right after the idle, but must appear
        // within waitFor(33).
        game.closeBannerAd("com.example.game", 30);
        game.initAds();
        TestSupport.idle();
        assertFalse(game.isBannerAdShown());
        assertTrue(TestSupport.waitFor(33, bannerShown()));

        // Clicking the banner's view hides it, and the banner must come back within waitFor(6).
        GameUnityActivity.mRl.getChildAt(0).performClick();
        assertFalse(game.isBannerAdShown());
        assertTrue(TestSupport.waitFor(6, bannerShown()));
        // The same call made while the banner is visible hides it straight away.
        game.closeBannerAd("com.example.game", 30);
        assertFalse(game.isBannerAdShown());
    }

    @Test
    public void interstitialShowsThenWaitsItsCooldownAndIsReloaded() {
        start();
        String out = printed(new Runnable() {
            @Override
            public void run() {
                game.showInterstitialAd();
            }
        });
        assertTrue(out, out.contains("插屏广告 ---> 显示"));
        assertTrue(out, out.contains("插屏广告 ---> 关闭"));
        assertTrue(AdManagerImpl.getInstance().isInterstitialAdReady());
        // AdManagerImpl has already reloaded the ad, but GameActivity still reports not ready. Its
        // cooldown is measured from AdsImpl's private interstitialTimes.
        assertFalse(game.isInterstitialAdReady());

        // getLimitShowInterstitial is 3 s: refused just inside it, ready from it on.
        long now = System.currentTimeMillis();
        // Backdating the timestamp by reflection avoids a real wait. With a 3000 ms limit, 2700 ms
        // since the last show is refused and 3000 ms is accepted.
        TestSupport.setField(AdsImpl.class, AdsImpl.getInstance(), "interstitialTimes", now - 2700);
        assertFalse(game.isInterstitialAdReady());
        TestSupport.setField(AdsImpl.class, AdsImpl.getInstance(), "interstitialTimes", now - 3000);
        assertTrue(game.isInterstitialAdReady());
    }

    @Test
    public void fullScreenAdShowsAndIsReloaded() {
        start();
        String out = printed(new Runnable() {
            @Override
            public void run() {
                game.showFullScreenAd();
            }
        });
        assertTrue(out, out.contains("全屏广告 ---> 显示"));
        assertTrue(out, out.contains("全屏广告 ---> 关闭"));
        // After the ad closes, AdManagerImpl has a full-screen ad ready again.
        assertTrue(AdManagerImpl.getInstance().isFullScreenAdReady());
    }

    @Test
    public void rewardedVideoWatchedSendsTheRewardToUnity() {
        start();
        // The target must be set before the show. The printed UnitySendMessage line carries the
        // three values in the same order.
        game.rewardUnityGame("GameManager", "OnReward", "100");
        String out = printed(new Runnable() {
            @Override
            public void run() {
                game.showRewardedVideoAd();
            }
        });
        assertTrue(out, out.contains("UnityPlayer------:UnitySendMessage(GameManager, OnReward, 100)"));
        assertTrue(AdManagerImpl.getInstance().isRewardedVideoAdReady());
    }

    @Test
    public void other1FloatIconShowsAndClosesWhenTapped() {
        start();
        game.showOther1Ad();
        TestSupport.idle();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The icon is taken as the last child of the content view, which is the view showOther1Ad
        // most recently added there.
        final View icon = content.getChildAt(content.getChildCount() - 1);
        assertTrue(icon instanceof AdPlaceholderView);
        String out = printed(new Runnable() {
            @Override
            public void run() {
                icon.performClick();
            }
        });
        assertTrue(out, out.contains("其他1广告 ---> 关闭"));
        // Tapping the icon detaches it from its parent as well as closing the ad.
        assertNull(icon.getParent());
        assertTrue(AdManagerImpl.getInstance().isOther1AdReady());
    }

    @Test
    public void other2NativeAdShowsInTheCentreAndClosesWhenTapped() {
        start();
        game.showOther2Ad();
        TestSupport.idle();
        // The native ad goes into adsOtherCenterView; tapping it removes it again, leaving zero
        // children.
        assertEquals(1, GameUnityActivity.adsOtherCenterView.getChildCount());
        String out = printed(new Runnable() {
            @Override
            public void run() {
                GameUnityActivity.adsOtherCenterView.getChildAt(0).performClick();
            }
        });
        assertTrue(out, out.contains("其他2广告 ---> 关闭"));
        assertEquals(0, GameUnityActivity.adsOtherCenterView.getChildCount());
    }

    @Test
    public void setAdsShowTimeHoldsTheListedTypesBackUntilTheDate() throws Exception {
        start();
        // The date text drops milliseconds, so the limit handed over can be up to 999 ms earlier
        // than this value. Starting 1500 ms ahead keeps it at least 500 ms in the future while the
        // hold-back checks run.
        final long limit = System.currentTimeMillis() + 1500;
        // AdType.Inter holds back only the interstitial; the full-screen ad must still show.
        game.setAdsShowTime(date(limit), AdType.Inter);
        Runnable showBoth = new Runnable() {
            @Override
            public void run() {
                game.showInterstitialAd();
                game.showFullScreenAd();
            }
        };
        String out = printed(showBoth);
        assertFalse(out, out.contains("插屏广告 ---> 显示"));
        assertTrue(out, out.contains("全屏广告 ---> 显示"));

        // AdType.ALL extends the hold to the full-screen ad as well.
        game.setAdsShowTime(date(limit), AdType.ALL);
        out = printed(showBoth);
        assertFalse(out, out.contains("全屏广告 ---> 显示"));

        // The sleep is computed from the time left, so the final check runs 100 ms after the limit
        // however long the earlier steps took.
        Thread.sleep(limit - System.currentTimeMillis() + 100);
        out = printed(showBoth);
        assertTrue(out, out.contains("插屏广告 ---> 显示"));
        assertTrue(out, out.contains("全屏广告 ---> 显示"));
    }

    @Test
    public void splashShowsOnReturnButNotRightAfterAClickOrAVideo() {
        start();
        game.onRestart();
        // onRestart is expected to start the splash activity.
        Intent splash = shadowOf(game).getNextStartedActivity();
        assertEquals(AdSplashActivityImpl.class.getName(), splash.getComponent().getClassName());

        AdSplashActivityImpl splashActivity = Robolectric.buildActivity(AdSplashActivityImpl.class, splash).setup().get();
        // The content view's first child is the splash FrameLayout, and its first child is the ad
        // view added in onAdReady; that view is the one clicked.
        ViewGroup content = splashActivity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(splashActivity.isFinishing());
        game.onRestart();
        // getNextStartedActivity consumes each started intent, so null here means no new splash
        // was started right after the click.
        assertNull(shadowOf(game).getNextStartedActivity());

        game.showRewardedVideoAd();
        TestSupport.idle();
        game.onRestart();
        assertNull(shadowOf(game).getNextStartedActivity());
        game.onRestart();
        // Only the one restart right after the rewarded video is skipped; the next restart shows
        // the splash again.
        assertTrue(shadowOf(game).getNextStartedActivity() != null);

        // With the splash id removed, a newly built splash activity is already finishing after
        // setup.
        TestSupport.setMetaData("getAdsSplashID", null);
        assertTrue(Robolectric.buildActivity(AdSplashActivityImpl.class, splash).setup().get().isFinishing());
    }

    @Test
    public void eventMethodReachesAnAdManagerMethodByName() {
        start();
        // Both the manager and the method are chosen by string; the check is that the banner ends
        // up shown.
        game.eventMethod("ADS", "showBanner");
        TestSupport.idle();
        assertTrue(game.isBannerAdShown());
    }
}
