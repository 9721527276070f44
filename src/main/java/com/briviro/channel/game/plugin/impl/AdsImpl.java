/*
 * Wraps an ad manager, found by reflection, behind a singleton that game code, including Unity,
 * calls to set up, query and show banner, interstitial, full-screen, rewarded, two "other" slots
 * and splash ads. adsImplInit must run to get the manager and register the inner callback; an
 * earlier initAds call is remembered and replayed there. The callback writes state that the public
 * methods read: per-type "loaded once" flags gate the show calls, close timestamps drive
 * cooldowns, and show/click flags suppress the next splash. An optional cutoff time set by
 * setAdsShowTime holds back the listed types until it has passed.
 */
package com.briviro.channel.game.plugin.impl;

import android.app.Activity;
import android.widget.FrameLayout;

import com.briviro.channel.game.callback.ads.AdsListener;
import com.briviro.channel.game.callback.ads.AdsManager;
import com.briviro.channel.game.callback.ads.AdsType;
import com.briviro.channel.game.callback.ads.BannerLoadState;
import com.briviro.channel.game.callback.pack.Parameter;
import com.briviro.channel.game.plugin.reward.UnityGame;
import com.briviro.channel.game.plugin.util.AdType;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AdsImpl {
    /**
     * Static, so one banner listener is shared process-wide; it is notified on banner load success
     * (ID 1) and on banner close.
     */
    private static BannerLoadState mBannerLoadState;
    private static volatile AdsImpl mInstance;
    /**
     * Only grows: setAdsShowTime appends without removing or de-duplicating, and AdType.ALL in the
     * list restricts every type checked by checkAdsShowTime.
     */
    private static List<AdType> adTypeList = new ArrayList<>();//受时间限制的广告类型
    /**
     * One cutoff shared by every restricted type; each setAdsShowTime call overwrites it,
     * including for types added earlier. 0 means any current time passes.
     */
    private static long times = 0L;//限制截止时间，单位毫秒
    private Activity mActivity;

    private AdsManager mAdsManager;

    /**
     * These four flags are read and reset together by showSplashAd; any one being true skips
     * exactly one splash.
     */
    private boolean splashGoTo = false;//开屏广告跳转开关
    private boolean rewardGoTo = false;//激励广告跳转开关
    private boolean fullScreenGoTo = false;//全屏广告跳转开关
    private boolean adClickGoTo = false;//广告被点击的跳转开关

    /**
     * null means the ad has not been closed since this instance was created, and cooldown checks
     * then let it through without comparing times.
     */
    private Long bannerTimes = null;//横幅广告上次关闭时间，单位毫秒
    private Long interstitialTimes = null;//插屏广告上次关闭时间，单位毫秒
    private Long fullScreenTimes = null;//全屏广告上次关闭时间，单位毫秒
    private Long rewardedTimes = null;//激励广告上次关闭时间，单位毫秒
    private Long other1Times = null;//其他1广告上次关闭时间，单位毫秒
    private Long other2Times = null;//其他2广告上次关闭时间，单位毫秒

    /**
     * Set to true only by onAdLoadReady and never reset here, so after the first successful load
     * the show methods stop waiting even if later loads fail.
     */
    private boolean bannerLoadOK = false;//横幅加载完毕1次
    private boolean interstitialLoadOK = false;//插屏加载完毕1次
    private boolean fullScreenLoadOK = false;//全屏加载完毕1次
    private boolean rewardedLoadOK = false;//激励视频加载完毕1次
    private boolean other1LoadOK = false;//其他1加载完毕1次
    private boolean other2LoadOK = false;//其他2加载完毕1次

    /**
     * Target for rewarded grants sent to Unity; while null, grantReward logs and skips the Unity
     * message.
     */
    private UnityGame mUnityGame = null;
    /**
     * Set when initAds runs before the manager exists; adsImplInit checks it and replays initAds.
     */
    private boolean isNeedInit = false;//标记init和initAds的先后

    /**
     * 广告回调
     */
    private class AdsCallBack implements AdsListener {

        /**
         * Registered with the manager in adsImplInit; it maps numeric type IDs 1, 2, 3, 4, 6 and 7
         * to banner, interstitial, full-screen, rewarded, other1 and other2. Here showing a
         * full-screen (3) or rewarded (4) ad marks that the player left the game, so the next
         * showSplashAd skips once.
         */
        @Override
        public void onAdShow(AdsType callbackAdsType) {
            //记录跳转，回到游戏时不再显示开屏广告
            if (callbackAdsType.getAdsTypeID() == 3) {
                fullScreenGoTo = true;
            }
            if (callbackAdsType.getAdsTypeID() == 4) {
                rewardGoTo = true;
            }
            Log(callbackAdsType.getAdsTypeName() + "广告 ---> 显示");
        }

        @Override
        public void onAdLoadReady(AdsType callbackAdsType) {
            // IDs outside the mapped set only log; for ID 1 the banner listener is also told, so
            // the game can react to the first banner load.
            switch (callbackAdsType.getAdsTypeID()) {
                case 1:
                    bannerLoadOK = true;
                    if (mBannerLoadState != null) {
                        mBannerLoadState.loadSuccess();
                    }
                    break;
                case 2:
                    interstitialLoadOK = true;
                    break;
                case 3:
                    fullScreenLoadOK = true;
                    break;
                case 4:
                    rewardedLoadOK = true;
                    break;
                case 6:
                    other1LoadOK = true;
                    break;
                case 7:
                    other2LoadOK = true;
                    break;
            }
            Log(callbackAdsType.getAdsTypeName() + "广告 ---> 加载成功");
        }

        @Override
        public void onAdClose(AdsType callbackAdsType) {
            // Records the close time per type in epoch milliseconds; the isXReady methods and
            // showBanner compare it against the configured limit. A repeat close just moves the
            // timestamp forward.
            if (callbackAdsType.getAdsTypeID() == 1) {
                bannerTimes = System.currentTimeMillis();
                if (mBannerLoadState != null) {
                    mBannerLoadState.userClose();
                }
            }
            if (callbackAdsType.getAdsTypeID() == 2) {
                interstitialTimes = System.currentTimeMillis();
            }
            if (callbackAdsType.getAdsTypeID() == 3) {
                fullScreenTimes = System.currentTimeMillis();
            }
            if (callbackAdsType.getAdsTypeID() == 4) {
                rewardedTimes = System.currentTimeMillis();
            }
            if (callbackAdsType.getAdsTypeID() == 6) {
                other1Times = System.currentTimeMillis();
            }
            if (callbackAdsType.getAdsTypeID() == 7) {
                other2Times = System.currentTimeMillis();
            }
            Log(callbackAdsType.getAdsTypeName() + "广告 ---> 关闭");
        }

        @Override
        public void onAdClicked(AdsType callbackAdsType) {
            // Any click, whatever the type, suppresses the next splash ad.
            adClickGoTo = true;
            Log(callbackAdsType.getAdsTypeName() + "广告 ---> 点击");
        }

        @Override
        public void onFullScreenCompleted(AdsType callbackAdsType) {
            Log(callbackAdsType.getAdsTypeName() + "广告 --->  完成");
        }

        @Override
        public void onRewardedCompleted(AdsType callbackAdsType) {
            Log(callbackAdsType.getAdsTypeName() + "广告 ---> 完成");
        }

        @Override
        public void onAdsSkipped(AdsType callbackAdsType) {
            Log(callbackAdsType.getAdsTypeName() + "广告 ---> 跳过");
        }

        @Override
        public void grantReward(int code) {
            // Code 3 is the rewarded grant; codes 1 and 2 only log, and any other code does
            // nothing.
            if (code == 3) {
                Log("激励奖励发放");
                //通过反射调用游戏端的奖励发放方法
                try {
                    // The game-side class is looked up by name, its static getInstance gives the
                    // receiver, and the no-argument method is invoked on it. Any failure,
                    // including the class being absent, is only logged, and the Unity send below
                    // still runs.
                    Class<?> rewardClass = Class.forName("com.yeoo.YeooActivity");
                    Object rewardInstance = rewardClass.getMethod("getInstance").invoke(null, null);
                    rewardClass.getMethod("jlff").invoke(rewardInstance, null);
                } catch (Exception e) {
                    Log("激励奖励发放异常");
                }

                //向Unity端发放奖励
                if (mUnityGame != null) {
                    Log("向Unity端发放奖励");
                    // UnitySendMessage takes the target object name, method name and string
                    // argument, all taken from the UnityGame set through rewardUnityGame.
                    UnityPlayer.UnitySendMessage(mUnityGame.getClassName(), mUnityGame.getMethodName()
                            , mUnityGame.getValue());
                } else {
                    Log("无法向Unity端发放奖励");
                }
            } else if (code == 1) {
                Log("插屏奖励发放");
            } else if (code == 2) {
                Log("全屏奖励发放");
            }
        }

        @Override
        public void bannerLoadFail() {
            // Each failure makes a new Timer whose single task fires after 10000 ms and cancels
            // the timer so its thread ends. A reload that fails again calls back here, giving a
            // retry every 10 s until a load succeeds. The reload runs on the Timer thread, not the
            // UI thread.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();//执行后结束该Timer线程
                    Log("横幅广告加载失败，正在重新加载");
                    mAdsManager.bannerLoad();
                }
            }, 10 * 1000);//间隔10秒加载

        }
        @Override
        public void instenerLoadFail() {
            // Same one-shot 10 s retry as bannerLoadFail, reloading the interstitial.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();//执行后结束该Timer线程
                    Log("插屏广告加载失败，正在重新加载");
                    mAdsManager.intenerstitialLoad();
                }
            }, 10 * 1000);//间隔10秒加载
        }
        @Override
        public void fullScreenLoadFail() {
            // Same one-shot 10 s retry, reloading the full-screen ad.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();//执行后结束该Timer线程
                    Log("全屏广告加载失败，正在重新加载");
                    mAdsManager.fullScreenLoad();
                }
            }, 10 * 1000);//间隔10秒加载
        }
        @Override
        public void rewardedLoadFail() {
            // Same one-shot 10 s retry, reloading the rewarded ad.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();//执行后结束该Timer线程
                    Log("激励广告加载失败，正在重新加载");
                    mAdsManager.rewardedLoad();
                }
            }, 10 * 1000);//间隔10秒加载
        }
        @Override
        public void other1LoadFail() {
            // Same one-shot 10 s retry, reloading the other1 slot.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();//执行后结束该Timer线程
                    Log("其他1广告加载失败，正在重新加载");
                    mAdsManager.other1Load();
                }
            }, 10 * 1000);//间隔10秒加载
        }
        @Override
        public void other2LoadFail() {
            // Same one-shot 10 s retry, reloading the other2 slot.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();//执行后结束该Timer线程
                    Log("其他2广告加载失败，正在重新加载");
                    mAdsManager.other2Load();
                }
            }, 10 * 1000);//间隔10秒加载
        }
    }

    /**
     * Lazily creates the single instance on first call while holding the class lock; every caller
     * then shares its manager, flags and timestamps.
     */
    public static AdsImpl getInstance() {
        synchronized (AdsImpl.class) {
            if (mInstance == null) {
                synchronized (AdsImpl.class) {
                    if (mInstance == null) {
                        mInstance = new AdsImpl();
                    }
                }
            }
            return mInstance;
        }
    }

    //Unity端游戏状态回调的类
    public void rewardUnityGame(UnityGame game) {
        // Replaces any earlier target; later rewarded grants go to the new one.
        mUnityGame = game;
    }

    //横幅广告加载状态回调
    public void setBannerCallBack(BannerLoadState bannerLoadState) {
        // Stored in a static field, so a later call replaces the listener for every caller.
        mBannerLoadState = bannerLoadState;
    }

    /**
     * 初始化插件
     */
    public void adsImplInit(Activity mActivity, final FrameLayout bannerContainer, final FrameLayout other1Container) {
        // Must come before any other call: it stores the Activity that later Parameter lookups and
        // runOnUiThread use.
        this.mActivity = mActivity;

        //通过反射获取广告管理实现类，失败时只打印异常
        try {
            // The manager class's static getInstance is called by reflection. If lookup or
            // invocation throws, the trace is printed and mAdsManager keeps its previous value,
            // which is null on a first call.
            Class<?> managerClass = Class.forName("com.briviro.channel.game.ads.AdManagerImpl");
            Method getInstanceMethod = managerClass.getDeclaredMethod("getInstance");
            mAdsManager = (AdsManager) getInstanceMethod.invoke(null);

        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Without a manager the callback is never registered, so no load flags can become true and
        // every show call returns early.
        if (mAdsManager == null) {
            Log("AdsManager初始化失败");
            return;
        }

        //传入回调类和广告布局容器
        mAdsManager.init(mActivity, bannerContainer, other1Container, new AdsCallBack());


        // Replays an initAds that came before this method, so ad IDs are still passed on. Clearing
        // the flag first stops a later adsImplInit from replaying it again.
        if (isNeedInit) {
            isNeedInit = false;
            //Unity端的initAds早于init调用时，在此补做initAds
            mAdsManager.initAds(Parameter.getAdsAppID(mActivity), Parameter.getAdsAppKey(mActivity),
                    Parameter.getAdsBannerID(mActivity), Parameter.getAdsInterstitialID(mActivity),
                    Parameter.getAdsFullScreenID(mActivity), Parameter.getAdsRewardedID(mActivity),
                    Parameter.getAdsOtherAds1ID(mActivity), Parameter.getAdsOtherAds2ID(mActivity));
            Log("调用initAds时还未执行init，此时init被调用，自动执行initAds，防止Unity端initAds调用比init调用更早时无法initAds");
        }
    }

    /**
     * 初始化所有广告；AdsManager尚未初始化时，记下标记，等init时再执行
     */
    public void initAds() {
        // mActivity is still unset if this runs first, which is why the IDs are read only after
        // the manager check, and then only through the Activity stored by adsImplInit.
        if (mAdsManager == null) {
            Log("请先初始化AdsManager");
            isNeedInit = true;
            return;
        }
        isNeedInit = false;
        // The app ID, key and six unit IDs come from Parameter in the order banner, interstitial,
        // full-screen, rewarded, other1, other2.
        mAdsManager.initAds(Parameter.getAdsAppID(mActivity), Parameter.getAdsAppKey(mActivity),
                Parameter.getAdsBannerID(mActivity), Parameter.getAdsInterstitialID(mActivity),
                Parameter.getAdsFullScreenID(mActivity), Parameter.getAdsRewardedID(mActivity),
                Parameter.getAdsOtherAds1ID(mActivity), Parameter.getAdsOtherAds2ID(mActivity));
        Log("initAds执行");
    }

    //给指定广告类型设置显示时间限制，时间格式为yyyy-MM-dd HH:mm:ss
    public void setAdsShowTime(String time, AdType... types) {
        // Types are added before the time is parsed, so a bad time string still leaves them
        // listed, with the cutoff reset to 0.
        for (AdType type : types) {
            adTypeList.add(type);
            Log("当前对：" + type.toString() + " 添加时间限制。");
        }
        // Parsed in the device's default time zone. On ParseException the cutoff becomes 0, so
        // every listed type passes at once.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            times = format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            times = 0L;
        }
    }

    //受限的广告类型只有在设定时间之后才允许显示
    private boolean checkAdsShowTime(AdType type) {
        // A type passes if it is unrestricted or the current time is strictly after the cutoff.
        // With cutoff T, a call at T or earlier is refused and one at T+1 passes.
        if (adTypeList == null) {
            Log("当前全部未设置限制  ------  通过");
            return true;
        }
        // ALL in the list restricts every type, even ones never passed in explicitly.
        if (!adTypeList.contains(type) && !adTypeList.contains(AdType.ALL)) {
            Log("当前 " + type + " 未设置限制  ------  通过");
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis > times) {
            Log("当前时间：<" + currentTimeMillis + ">  ------  传入时间：<"
                    + times + ">  ------  通过");
            return true;
        }
        Log("当前时间：<" + currentTimeMillis + ">  ------  传入时间：<" + times
                + ">  ------  不通过");
        return false;
    }


    //=====================================================================

    /*
        以下是AdsManager的操作，统一调用
     */
    //显示横幅广告
    public void showBanner() {
        if (mAdsManager == null) {
            Log("请先初始化AdsManager");
            return;
        }
        // The load flag is checked before the time gates, so an unloaded banner is refused without
        // logging any limit.
        if (bannerLoadOK == false) {
            Log("请先等待横幅广告加载完成1次后再调用。");
            return;
        }

        if (checkAdsShowTime(AdType.Banner)) {
            // The limit config is whole seconds turned into milliseconds; a non-numeric value
            // makes Long.parseLong throw NumberFormatException.
            long limitTime = Long.parseLong(Parameter.getLimitShowBanner(mActivity)) * 1000;
            if (bannerTimes == null) {
                mAdsManager.showBanner();
            } else {
                // Strict comparison: with limit "30" (30000 ms), a banner closed at 1000 shows
                // again at 31001 but not at 31000.
                if ((System.currentTimeMillis() - bannerTimes) > limitTime) {
                    mAdsManager.showBanner();
                } else {
                    Log("横幅广告上次关闭没有超过" + limitTime / 1000 + "秒,不允许显示");
                }
            }
        }

    }

    //隐藏横幅广告
    public void closeBanner() {
        if (mAdsManager == null) {
            Log("请先初始化AdsManager");
            return;
        }
        if (bannerLoadOK == false) {
            Log("请先等待横幅广告加载完成1次后再调用。");
            return;
        }
        // Unlike showBanner, hiding ignores the cutoff time and the close cooldown.
        mAdsManager.closeBanner();
    }

    //查询插屏广告是否加载完毕
    public boolean isInterstitialAdReady() {
        if (mAdsManager == null) {
            Log("请先初始化AdsManager");
            return false;
        }

        // Cooldown in seconds from config, turned into milliseconds, applied from the last
        // interstitial close.
        long limitTime = Long.parseLong(Parameter.getLimitShowInterstitial(mActivity)) * 1000;
        if (interstitialTimes == null) {
            boolean isAdReady = mAdsManager.isInterstitialAdReady();
            if (isAdReady) {
                Log("插屏广告准备就绪");
            } else {
                Log("插屏广告未准备完成");
            }

            return isAdReady;
        } else {
            boolean isAdReady = false;
            // Inclusive: with limit "30", closed at 1000, a query at 31000 (difference 30000)
            // reaches the manager, while one at 30999 returns false without asking it.
            if ((System.currentTimeMillis() - interstitialTimes) >= limitTime) {
                isAdReady = mAdsManager.isInterstitialAdReady();
                if (isAdReady) {
                    Log("插屏广告准备就绪");
                } else {
                    Log("插屏广告未准备完成");
                }
            } else {
                Log("插屏广告上次关闭没有超过" + limitTime / 1000 + "秒,不允许显示");
            }
            return isAdReady;
        }
    }

    //显示插屏广告
    public void showInterstitialAd() {
        if (mAdsManager == null) {
            Log("请先初始化AdsManager");
            return;
        }
        if (interstitialLoadOK == false) {
            Log("请先等待插屏广告加载完成1次后再调用。");
            return;
        }

        // The close cooldown is not checked here; it applies only through isInterstitialAdReady,
        // so callers are expected to query that first. Showing is posted to the UI thread.
        if (checkAdsShowTime(AdType.Inter)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdsManager.showInterstitialAd();
                }
            });
        }
    }

    //查询全屏广告是否加载完毕
    public boolean isFullScreenAdReady() {
        if (mAdsManager == null) {
            Log("请先初始化AdsManager");
            return false;
        }

        // Same cooldown rule as isInterstitialAdReady, using the full-screen limit and last close
        // time.
        long limitTime = Long.parseLong(Parameter.getLimitShowFullScreen(mActivity)) * 1000;
        if (fullScreenTimes == null) {
            boolean isAdReady = mAdsManager.isFullScreenAdReady();
            if (isAdReady) {
                Log("全屏广告准备就绪");
            } else {
                Log("全屏广告未准备完成");
            }

            return isAdReady;
        } else {
            boolean isAdReady = false;
            if ((System.currentTimeMillis() - fullScreenTimes) >= limitTime) {
                isAdReady = mAdsManager.isFullScreenAdReady();
                if (isAdReady) {
                    Log("全屏广告准备就绪");
                } else {
                    Log("全屏广告未准备完成");
                }
            } else {
                Log("全屏广告上次关闭没有超过" + limitTime / 1000 + "秒,不允许显示");
            }
            return isAdReady;
        }
    }

    //显示全屏广告
    public void showFullScreenAd() {
        if (mAdsManager == null) {
            Log("请先初始化AdsManager");
            return;
        }
        if (fullScreenLoadOK == false) {
            Log("请先等待全屏广告加载完成1次后再调用。");
            return;
        }

        // Checks the load flag and cutoff only; the cooldown lives in isFullScreenAdReady. Showing
        // is posted to the UI thread.
        if (checkAdsShowTime(AdType.Full)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdsManager.showFullScreenAd();
                }
            });
        }
    }

    //查询激励广告是否加载完毕
    public boolean isRewardedVideoAdReady() {
        if (mAdsManager == null) {
            Log("请先初始化AdsManager");
            return false;
        }

        // Same inclusive cooldown rule, using the rewarded limit and last close time.
        long limitTime = Long.parseLong(Parameter.getLimitShowRewarded(mActivity)) * 1000;
        if (rewardedTimes == null) {
            boolean isAdReady = mAdsManager.isRewardedVideoAdReady();
            if (isAdReady) {
                Log("激励广告准备就绪");
            } else {
                Log("激励广告未准备完成");
            }

            return isAdReady;
        } else {
            boolean isAdReady = false;
            if ((System.currentTimeMillis() - rewardedTimes) >= limitTime) {
                isAdReady = mAdsManager.isRewardedVideoAdReady();
                if (isAdReady) {
                    Log("激励广告准备就绪");
                } else {
                    Log("激励广告未准备完成");
                }
            } else {
                Log("激励广告上次关闭没有超过" + limitTime / 1000 + "秒,不允许显示");
            }
            return isAdReady;
        }
    }

    //显示激励广告
    public void showRewardedVideoAd() {
        if (mAdsManager == null) {
            Log("请先初始化AdsManager");
            return;
        }
        if (rewardedLoadOK == false) {
            Log("请先等待激励广告加载完成1次后再调用。");
            return;
        }

        // The grant later comes back through grantReward with code 3, and showing sets rewardGoTo
        // so the next splash is skipped.
        if (checkAdsShowTime(AdType.Reward)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdsManager.showRewardedVideoAd();
                }
            });
        }
    }

    //查询其他1广告是否加载完毕
    public boolean isOther1AdReady() {
        if (mAdsManager == null) {
            Log("请先初始化AdsManager");
            return false;
        }

        // Same inclusive cooldown rule, using the other1 limit and last close time.
        long limitTime = Long.parseLong(Parameter.getLimitShowOther1(mActivity)) * 1000;
        if (other1Times == null) {
            boolean isAdReady = mAdsManager.isOther1AdReady();
            if (isAdReady) {
                Log("其他1广告准备就绪");
            } else {
                Log("其他1广告未准备完成");
            }

            return isAdReady;
        } else {
            boolean isAdReady = false;
            if ((System.currentTimeMillis() - other1Times) >= limitTime) {
                isAdReady = mAdsManager.isOther1AdReady();
                if (isAdReady) {
                    Log("其他1广告准备就绪");
                } else {
                    Log("其他1广告未准备完成");
                }
            } else {
                Log("其他1广告上次关闭没有超过" + limitTime / 1000 + "秒,不允许显示");
            }
            return isAdReady;
        }
    }

    //显示其他1广告
    public void showOther1Ad() {
        if (mAdsManager == null) {
            Log("请先初始化AdsManager");
            return;
        }
        if (other1LoadOK == false) {
            Log("请先等待其他1广告加载完成1次后再调用。");
            return;
        }

        // Load flag and cutoff only; showing is posted to the UI thread.
        if (checkAdsShowTime(AdType.Other1)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdsManager.showOther1();
                }
            });
        }
    }

    //查询其他2广告是否加载完毕
    public boolean isOther2AdReady() {
        if (mAdsManager == null) {
            Log("请先初始化AdsManager");
            return false;
        }

        // Same inclusive cooldown rule, using the other2 limit and last close time.
        long limitTime = Long.parseLong(Parameter.getLimitShowOther2(mActivity)) * 1000;
        if (other2Times == null) {
            boolean isAdReady = mAdsManager.isOther2AdReady();
            if (isAdReady) {
                Log("其他2广告准备就绪");
            } else {
                Log("其他2广告未准备完成");
            }

            return isAdReady;
        } else {
            boolean isAdReady = false;
            if ((System.currentTimeMillis() - other2Times) >= limitTime) {
                isAdReady = mAdsManager.isOther2AdReady();
                if (isAdReady) {
                    Log("其他2广告准备就绪");
                } else {
                    Log("其他2广告未准备完成");
                }
            } else {
                Log("其他2广告上次关闭没有超过" + limitTime / 1000 + "秒,不允许显示");
            }
            return isAdReady;
        }
    }

    //显示其他2广告
    public void showOther2Ad() {
        if (mAdsManager == null) {
            Log("请先初始化AdsManager");
            return;
        }
        if (other2LoadOK == false) {
            Log("请先等待其他2广告加载完成1次后再调用。");
            return;
        }

        // Load flag and cutoff only; showing is posted to the UI thread.
        if (checkAdsShowTime(AdType.Other2)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdsManager.showOther2();
                }
            });
        }
    }

    //显示开屏广告
    public void showSplashAd() {
        // The splash is not gated by a load flag, cutoff time or cooldown, only by the manager
        // existing and the leave-game flags.
        if (mAdsManager == null) {
            Log("请先初始化AdsManager");
            return;
        }

        /*
         * 因广告跳转而切回游戏时不再显示开屏广告，只重置跳转开关
         */
        if (splashGoTo || rewardGoTo || fullScreenGoTo || adClickGoTo) {
            // All flags are cleared together, so after one skip the next call shows a splash even
            // if several flags had been set.
            splashGoTo = false;
            rewardGoTo = false;
            fullScreenGoTo = false;
            adClickGoTo = false;
        } else {
            mAdsManager.showSplashAd();
        }
    }

    //退出广告
    public void exitAds() {
        if (mAdsManager == null) {
            Log("请先初始化AdsManager");
            return;
        }

        // Instance state such as load flags and timestamps is left as it is.
        mAdsManager.exit();
    }
    //=====================================================================

    private void Log(String message) {
        // Output goes to standard output with a fixed prefix; on Android that usually ends up in
        // logcat.
        System.out.println("AdsImpl------:" + message);
    }
}
