/*
 * Wraps the vivo ad SDK behind the AdsManager interface, so a game can load and show banner,
 * interstitial, full-screen video, rewarded video, float icon and native template ads, and can
 * open a splash activity. init must run first: it stores the activity, the two container layouts
 * and the listener. initAds then starts the SDK, and its success callback stores each non-null
 * placement ID and calls the matching load method. Each load method builds AdParams from its
 * stored ID, keeps the SDK ad object in a field, and forwards SDK callbacks to the AdsListener
 * tagged with an AdsType of fixed number. Closing any format's ad starts a new load for it, so one
 * ad per format stays queued until exit destroys or drops them.
 */
package com.briviro.channel.game.ads;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.briviro.channel.game.callback.ads.AdsListener;
import com.briviro.channel.game.callback.ads.AdsManager;
import com.briviro.channel.game.callback.ads.AdsType;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/**
 * VIVO广告管理接口实现类
 */
public class AdManagerImpl implements AdsManager {

    /**
     * Returns the single shared instance and creates it on the first call. The unsynchronized
     * check skips the lock once the instance exists. The second check inside the lock stops two
     * threads that both saw null from each building an instance. This depends on the field below
     * being volatile, so another thread never sees a half-built object.
     */
    public static AdManagerImpl getInstance() {
        if (instance == null) {
            synchronized (AdManagerImpl.class) {
                if (instance == null) {
                    instance = new AdManagerImpl();
                }
            }
        }
        return instance;
    }

    private static volatile AdManagerImpl instance;
    /**
     * Set only by init. initAds dereferences it to reach the Application, so initAds before init
     * throws, and that exception is caught and logged.
     */
    private Activity mActivity;
    private AdsListener mAdsListener;
    /**
     * Container that showBanner adds the banner view to and closeBanner empties.
     */
    private FrameLayout mBannerView;
    /**
     * Container for the native template view. showOther2 fills it and the native ad's onAdClose
     * clears it.
     */
    private FrameLayout mAdsOtherCenterView;

    /**
     * Banner view delivered by onAdReady. It is reset to null on every new banner load and on
     * close, and showBanner treats null as no ad available.
     */
    public static View mAdBanner;
    /**
     * The interstitial and the full-screen ad both use the SDK's interstitial class and differ
     * only in placement ID and show call. Both fields are static, so they are shared by every
     * instance.
     */
    public static UnifiedVivoInterstitialAd vivoInterstitialAd;
    public static UnifiedVivoInterstitialAd vivoFullScreenAd;
    /**
     * Each ready flag becomes true in its ad's onAdReady and false in onAdFailed or onAdShow. Only
     * the matching isXxxReady method reads it, and the show methods do not check it.
     */
    public boolean interstitialReady = false;
    public boolean fullScreenReady = false;
    public boolean rewardedReady = false;
    public boolean nativeIconReady = false;
    public boolean nativeStencilReady = false;

    /**
     * Placement IDs are copied from the initAds arguments only after SDK init succeeds. Until then
     * they are null, and each load method passes its ID straight to AdParams.Builder.
     */
    private String channelBannerID;
    private String channelInterstitialID;
    private String channelFullScreenID;
    private String channelRewardedID;
    private String channelNativeIconID;
    private String channelNativeStencilID;

    public static UnifiedVivoRewardVideoAd mAdRewardVideo;
    public static UnifiedVivoFloatIconAd mAdNativeIcon;
    public static UnifiedVivoNativeExpressAd mAdNativeStencil;
    /**
     * Template view from the native ad's onAdReady, kept so showOther2 can place it. Unlike the
     * other ad fields it is not static.
     */
    public VivoNativeExpressView mVivoNativeExpressView;
    public static UnifiedVivoBannerAd mVivoBannerAd;

    /**
     * Only stores references and loads nothing. Every other method reads these fields, so init
     * must come before them.
     */
    @Override
    public void init(Activity mActivity, final FrameLayout mBannerView, FrameLayout mAdsOtherCenterView, final AdsListener mAdsListener) {
        this.mActivity = mActivity;
        this.mBannerView = mBannerView;
        this.mAdsOtherCenterView = mAdsOtherCenterView;
        this.mAdsListener = mAdsListener;
    }

    /**
     * Builds the SDK config with GameId as the media ID, then initializes the SDK asynchronously.
     * Ad loading starts only from the init callback.
     */
    @Override
    public void initAds(String GameId, String GameKey, final String bannerID, final String interstitialID, final String fullScreenID, final String rewardedID, final String nativeIconID, final String nativeStencilID) {
        try {
            Log("AppID --> " + GameId);
            Log("AppKey --> " + GameKey);
            // The custom controller answers the SDK's questions about which device data it may
            // use. The fixed return values below apply to every request.
            VAdConfig config = new VAdConfig.Builder()
                    .setMediaId(GameId) // => 媒体ID
                    .setDebug(false) // 是否开启debug日志
                    .setCustomController(new VCustomController() {
                        // 用于关闭或开启上报用户个人信息
                        // 返回false或者true决定VivoAdSDK是否可以使用对应的信息

                        //AndroidId
                        @Override
                        public boolean isCanUseAndroidId() {
                            return true;
                        }

                        //Imei
                        @Override
                        public String getImei() {
                            return null;
                        }

                        //定位
                        @Override
                        public VLocation getLocation() {
                            return null;
                        }

                        //PersonalRecommend
                        @Override
                        public boolean isCanPersonalRecommend() {
                            return true;
                        }

                        //Ip
                        @Override
                        public boolean isCanUseIp() {
                            return true;
                        }

                        //MAC
                        @Override
                        public boolean isCanUseMac() {
                            return false;
                        }

                        //PhoneState
                        @Override
                        public boolean isCanUsePhoneState() {
                            return true;
                        }

                        //存储权限
                        @Override
                        public boolean isCanUseWriteExternal() {
                            return true;
                        }

                        //Applist
                        @Override
                        public boolean isCanUseApplist() {
                            return true;
                        }

                        // 是否可以使用IMSI
                        @Override
                        public boolean isCanUseImsi() {
                            return false;
                        }

                        // 是否可以使用Location
                        @Override
                        public boolean isCanUseLocation() {
                            return true;
                        }
                    }).build();

            // VivoAdSDK 初始化操作 必须先于广告加载与请求
            VivoAdManager.getInstance().init(mActivity.getApplication(), config, new VInitCallback() {
                // IDs are stored and loads started only here. If init fails, no ad objects are
                // created, and each show method then reports its load-failure callback to the
                // listener.
                @Override
                public void suceess() {
                    Log("VIVO广告SDK初始化成功");
                    channelBannerID = bannerID;
                    Log("BannerID --> " + channelBannerID);
                    // Each format is independent. For example, passing null as rewardedID skips
                    // rewardedLoad, while the other five formats still load if their IDs are
                    // non-null.
                    if (channelBannerID != null) bannerLoad();

                    channelInterstitialID = interstitialID;
                    Log("InstenerID --> " + channelInterstitialID);
                    if (channelInterstitialID != null) intenerstitialLoad();

                    channelFullScreenID = fullScreenID;
                    Log("FullScreenID --> " + channelFullScreenID);
                    if (channelFullScreenID != null) fullScreenLoad();

                    channelRewardedID = rewardedID;
                    Log("RewardedID --> " + channelRewardedID);
                    if (channelRewardedID != null) rewardedLoad();

                    channelNativeIconID = nativeIconID;
                    Log("NativeIconID --> " + channelNativeIconID);
                    if (channelNativeIconID != null) other1Load();

                    channelNativeStencilID = nativeStencilID;
                    Log("NativeStencilID --> " + channelNativeStencilID);
                    if (channelNativeStencilID != null) other2Load();
                }

                @Override
                public void failed(VivoAdError vivoAdError) {
                    // A failed init is only logged. The listener gets no callback, and no format
                    // is loaded.
                    Log("VIVO广告SDK初始化失败：" + vivoAdError.toString());
                }
            });
        } catch (Exception e) {
            // Exceptions from building the config or calling init, such as a null activity, are
            // logged and swallowed, so initAds never throws.
            Log("VIVO广告SDK初始化失败，发生异常：" + e.getMessage());
        }
    }


    /**
     * 加载BANNER
     */
    @Override
    public void bannerLoad() {
        // The listener callbacks capture this AdsType, so every callback of this banner reports
        // type ID 1.
        final AdsType adsType = new AdsType();
        adsType.setAdsTypeID(1);

        AdParams.Builder mAdParamsBuilder = new AdParams.Builder(channelBannerID);
        mAdParamsBuilder.setRefreshIntervalSeconds(30); // => 刷新间隔30秒
        AdParams mAdParams = mAdParamsBuilder.build();
        //Banner广告每次请求前销毁上一次的广告
        if (mVivoBannerAd != null) {
            mVivoBannerAd.destroy();
        }
        // Clearing the view makes showBanner report failure until the new ad's onAdReady supplies
        // a fresh view.
        mAdBanner = null;

        mVivoBannerAd = new UnifiedVivoBannerAd(mActivity, mAdParams, new UnifiedVivoBannerAdListener() {

            @Override
            public void onAdShow() {
                mAdsListener.onAdShow(adsType);
            }

            @Override
            public void onAdReady(View view) {
                // Only stores the view. It reaches the screen when showBanner adds it to
                // mBannerView.
                mAdBanner = view;
                mAdsListener.onAdLoadReady(adsType);
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                Log(adsType.getAdsTypeName() + "广告加载失败，错误码<" + error.getCode() + ">，错误值<" + error.getMsg() + ">");
                // A failed load is not retried here. mAdBanner stays null, so later showBanner
                // calls also report bannerLoadFail.
                mAdsListener.bannerLoadFail();
            }

            @Override
            public void onAdClick() {
                mAdsListener.onAdClicked(adsType);
            }

            @Override
            public void onAdClose() {
                mAdsListener.onAdClose(adsType);
                // closeBanner destroys this ad, empties the container and calls bannerLoad. A
                // closed banner is therefore always followed by a new request.
                closeBanner();
            }
        });
        mVivoBannerAd.loadAd();
    }

    /**
     * 显示BANNER
     */
    @Override
    public void showBanner() {
        // Both the ad object and its delivered view must exist. If the load has not finished or
        // has failed, the listener gets bannerLoadFail instead.
        if (mVivoBannerAd != null && mAdBanner != null) {
            // The view change is posted to the UI thread because adding views from any other
            // thread is not allowed on Android.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A banner already on the screen stays; adding it again would throw.
                    if (mAdBanner.getParent() == null) {
                        mBannerView.addView(mAdBanner);
                    }
                }
            });
        } else {
            mAdsListener.bannerLoadFail();
        }
    }

    /**
     * 关闭广告Banner
     */
    @Override
    public void closeBanner() {
        // Destroys the current banner, removes whatever the container holds and starts a
        // replacement load. The banner's own onAdClose also runs this, so a close through the SDK
        // and a close by the game take the same path.
        if (mVivoBannerAd != null) {
            mVivoBannerAd.destroy();
        }
        mBannerView.removeAllViews();
        mAdBanner = null;
        bannerLoad();
    }

    /**
     * 加载INSTENER
     */
    @Override
    public void intenerstitialLoad() {
        // Every callback of this interstitial reports type ID 2.
        final AdsType adsType = new AdsType();
        adsType.setAdsTypeID(2);
        AdParams mAdParams = new AdParams.Builder(channelInterstitialID).build();

        vivoInterstitialAd = null;
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, mAdParams, new UnifiedVivoInterstitialAdListener() {

            @Override
            public void onAdReady() {
                interstitialReady = true;
                mAdsListener.onAdLoadReady(adsType);
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                Log(adsType.getAdsTypeName() + "广告加载失败，错误码<" + error.getCode() + ">，错误值<" + error.getMsg() + ">");
                interstitialReady = false;
                mAdsListener.instenerLoadFail();
            }

            @Override
            public void onAdClick() {
                mAdsListener.onAdClicked(adsType);
            }

            @Override
            public void onAdShow() {
                mAdsListener.onAdShow(adsType);
                // Clearing the flag on show makes isInterstitialAdReady return false while the ad
                // is on screen and until the next load reports ready.
                interstitialReady = false;
            }

            @Override
            public void onAdClose() {
                // On close the listener first gets onAdClose and then grantReward(1). A new
                // interstitial is then loaded, replacing the static field's object.
                mAdsListener.onAdClose(adsType);
                mAdsListener.grantReward(1);
                intenerstitialLoad();
            }
        });
        vivoInterstitialAd.loadAd();

        // The media listener only logs video events. None of them reach the AdsListener or change
        // the ready flag.
        vivoInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log("VIVO插屏广告----------：onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log("VIVO插屏广告----------：onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log("VIVO插屏广告----------：onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log("VIVO插屏广告----------：错误<" + vivoAdError.getCode() + " --- " + vivoAdError.getMsg() + ">");
            }

            @Override
            public void onVideoCompletion() {
                Log("VIVO插屏广告----------：onVideoCompletion");
            }

            @Override
            public void onVideoCached() {
                Log("VIVO插屏广告----------：onVideoCached");
            }
        });
    }

    /**
     * 是否有INTERSTITIAL AD
     */
    @Override
    public boolean isInterstitialAdReady() {
        // Returns the flag as left by the latest load, show or failure callback. It is false
        // before any load finishes.
        return interstitialReady;
    }

    /**
     * 显示INTERSTITIAL AD
     */
    @Override
    public void showInterstitialAd() {
        // Shows whatever ad object exists without consulting interstitialReady, so callers check
        // isInterstitialAdReady first. The failure callback is used only when no object was ever
        // created.
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        } else {
            mAdsListener.instenerLoadFail();
        }
    }

    /**
     * Follows the interstitial flow with its own placement ID and type ID 3, and keeps a separate
     * fullScreenReady flag.
     */
    @Override
    public void fullScreenLoad() {
        final AdsType adsType = new AdsType();
        adsType.setAdsTypeID(3);
        AdParams mAdParamsFullscreenVideo = new AdParams.Builder(channelFullScreenID).build();

        vivoFullScreenAd = null;
        vivoFullScreenAd = new UnifiedVivoInterstitialAd(mActivity, mAdParamsFullscreenVideo, new UnifiedVivoInterstitialAdListener() {
            //全屏加载成功
            @Override
            public void onAdReady() {
                fullScreenReady = true;
                mAdsListener.onAdLoadReady(adsType);
            }

            //全屏加载失败
            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log(adsType.getAdsTypeName() + "广告加载失败，错误码<" + vivoAdError.getCode() + ">，错误值<" + vivoAdError.getMsg() + ">");
                fullScreenReady = false;
                mAdsListener.fullScreenLoadFail();
            }

            //全屏点击
            @Override
            public void onAdClick() {
                mAdsListener.onAdClicked(adsType);
            }

            //全屏展示
            @Override
            public void onAdShow() {
                mAdsListener.onAdShow(adsType);
                fullScreenReady = false;
            }

            //全屏关闭
            @Override
            public void onAdClose() {
                mAdsListener.onAdClose(adsType);
                // Like the interstitial, closing reports grantReward(1) and then loads a
                // replacement full-screen ad.
                mAdsListener.grantReward(1);
                fullScreenLoad();
            }
        });
        vivoFullScreenAd.loadAd();

        vivoFullScreenAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log("VIVO全屏广告----------：onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log("VIVO全屏广告----------：onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log("VIVO全屏广告----------：onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log("VIVO全屏广告----------：错误<" + vivoAdError.getCode() + " --- " + vivoAdError.getMsg() + ">");
            }

            @Override
            public void onVideoCompletion() {
                Log("VIVO全屏广告----------：onVideoCompletion");
            }

            @Override
            public void onVideoCached() {
                Log("VIVO全屏广告----------：onVideoCached");
            }
        });
    }

    @Override
    public boolean isFullScreenAdReady() {
        return fullScreenReady;
    }

    @Override
    public void showFullScreenAd() {
        if (vivoFullScreenAd != null) {
            // The full-screen ad is shown through showVideoAd with the activity, whereas the
            // interstitial uses showAd.
            vivoFullScreenAd.showVideoAd(mActivity);
        } else {
            mAdsListener.fullScreenLoadFail();
        }
    }

    @Override
    public void rewardedLoad() {
        // Every callback of this rewarded ad reports type ID 4.
        final AdsType adsType = new AdsType();
        adsType.setAdsTypeID(4);
        AdParams mAdParams = new AdParams.Builder(channelRewardedID).build();

        mAdRewardVideo = null;
        mAdRewardVideo = new UnifiedVivoRewardVideoAd(mActivity, mAdParams, new UnifiedVivoRewardVideoAdListener() {

            @Override
            public void onAdReady() {
                // The listener is told before rewardedReady becomes true. A listener that calls
                // isRewardedVideoAdReady from inside onAdLoadReady therefore still sees the
                // previous value.
                mAdsListener.onAdLoadReady(adsType);
                rewardedReady = true;
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                Log(adsType.getAdsTypeName() + "广告加载失败，错误码<" + error.getCode() + ">，错误值<" + error.getMsg() + ">");
                rewardedReady = false;
                mAdsListener.rewardedLoadFail();
            }

            @Override
            public void onRewardVerify() {
                // The reward comes from the SDK's verification callback and not from close. A
                // rewarded ad closed without verification grants nothing here.
                mAdsListener.grantReward(3);
            }

            @Override
            public void onAdClick() {
                mAdsListener.onAdClicked(adsType);
            }

            @Override
            public void onAdClose() {
                mAdsListener.onAdClose(adsType);
                // The closed ad is destroyed and the field nulled before rewardedLoad assigns a
                // new object. A showRewardedVideoAd call in between would see null and report
                // rewardedLoadFail.
                mAdRewardVideo.destroy();
                mAdRewardVideo = null;
                rewardedLoad();
            }

            @Override
            public void onAdShow() {
                mAdsListener.onAdShow(adsType);
                rewardedReady = false;
            }
        });
        // Unlike the interstitial and full-screen paths, the media listener is attached before
        // loadAd is called.
        mAdRewardVideo.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                Log("VIVO激励广告----------：onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log("VIVO激励广告----------：onVideoPause");
            }

            @Override
            public void onVideoPlay() {
                Log("VIVO激励广告----------：onVideoPlay");
            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                Log("VIVO激励广告----------：错误<" + vivoAdError.getCode() + " --- " + vivoAdError.getMsg() + ">");
            }

            @Override
            public void onVideoCompletion() {
                Log("VIVO激励广告----------：onVideoCompletion");
            }

            @Override
            public void onVideoCached() {
                Log("VIVO激励广告----------：onVideoCached");
            }
        });
        mAdRewardVideo.loadAd();
    }

    /**
     * 是否有REWARDED VIDEO AD
     */
    @Override
    public boolean isRewardedVideoAdReady() {
        return rewardedReady;
    }

    /**
     * 显示REWARDED VIDEO AD
     */
    @Override
    public void showRewardedVideoAd() {
        // Like the other show methods, it ignores rewardedReady and shows whatever object exists.
        if (mAdRewardVideo != null) {
            mAdRewardVideo.showAd(mActivity);
        } else {
            mAdsListener.rewardedLoadFail();
        }
    }

    /**
     * Reports a click tagged with type ID 5 to the listener. It needs init to have set
     * mAdsListener first.
     */
    public void splashGoTo() {
        AdsType adsType = new AdsType();
        adsType.setAdsTypeID(5);
        mAdsListener.onAdClicked(adsType);
    }

    @Override
    public void showSplashAd() {
        try {
            Log("VIVO闪屏广告准备跳转");
            // The splash activity class is looked up by name at run time. If it is absent,
            // ClassNotFoundException is caught and logged instead of crashing the caller.
            Intent intent = new Intent(mActivity, Class.forName("com.briviro.channel.game.ads.AdSplashActivityImpl"));
            mActivity.startActivity(intent);
        } catch (Exception e) {
            Log("VIVO闪屏广告跳转失败");
            e.printStackTrace();
        }
    }

    @Override
    public void other1Load() {
        // Every callback of the float icon ad reports type ID 6.
        final AdsType adsType = new AdsType();
        adsType.setAdsTypeID(6);
        AdParams mAdParams = new AdParams.Builder(channelNativeIconID).build();

        mAdNativeIcon = new UnifiedVivoFloatIconAd(mActivity, mAdParams, new UnifiedVivoFloatIconAdListener() {
            @Override
            public void onAdShow() {
                mAdsListener.onAdShow(adsType);
                nativeIconReady = false;
            }

            @Override
            public void onAdClose() {
                mAdsListener.onAdClose(adsType);
                // Closing the icon starts a new load that replaces mAdNativeIcon with a fresh
                // object.
                other1Load();
            }

            @Override
            public void onAdClick() {
                mAdsListener.onAdClicked(adsType);
            }

            @Override
            public void onAdReady() {
                mAdsListener.onAdLoadReady(adsType);
                nativeIconReady = true;
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                Log(adsType.getAdsTypeName() + "广告加载失败，错误码<" + error.getCode() + ">，错误值<" + error.getMsg() + ">");
                nativeIconReady = false;
                mAdsListener.other1LoadFail();
            }
        });
        mAdNativeIcon.loadAd();
    }

    /**
     * 是否有原生ICON广告
     */
    @Override
    public boolean isOther1AdReady() {
        return nativeIconReady;
    }

    /**
     * 显示原生ICON广告
     */
    @Override
    public void showOther1() {
        if (mAdNativeIcon != null) {
            // The icon is shown with the activity whenever an object exists, ready or not.
            mAdNativeIcon.showAd(mActivity);
        } else {
            mAdsListener.other1LoadFail();
        }
    }

    /**
     * Requests a native template ad with type ID 7, sized by the 300 by 300 values set below.
     */
    @Override
    public void other2Load() {
        final AdsType adsType = new AdsType();
        adsType.setAdsTypeID(7);

        AdParams.Builder mAdParamsBuilder = new AdParams.Builder(channelNativeStencilID);
        mAdParamsBuilder.setVideoPolicy(1);
        mAdParamsBuilder.setNativeExpressWidth(300); // => 自定义宽高
        mAdParamsBuilder.setNativeExpressHegiht(300); // => 自定义宽高
        AdParams mAdParams = mAdParamsBuilder.build();
        mAdNativeStencil = new UnifiedVivoNativeExpressAd(mActivity, mAdParams, new UnifiedVivoNativeExpressAdListener() {

            @Override
            public void onAdReady(VivoNativeExpressView view) {
                mAdsListener.onAdLoadReady(adsType);
                nativeStencilReady = true;
                // The view is kept for showOther2. The flag and listener are updated just before
                // it, so both run before the view is available.
                mVivoNativeExpressView = view;
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                Log(adsType.getAdsTypeName() + "广告加载失败，错误码<" + error.getCode() + ">，错误值<" + error.getMsg() + ">");
                nativeStencilReady = false;
                mAdsListener.other2LoadFail();
            }

            @Override
            public void onAdClick(VivoNativeExpressView view) {
                mAdsListener.onAdClicked(adsType);
            }

            @Override
            public void onAdClose(VivoNativeExpressView view) {
                mAdsListener.onAdClose(adsType);
                // The replacement load starts before the container is cleared.
                // mVivoNativeExpressView keeps the old view until the new ad's onAdReady
                // overwrites it.
                other2Load();
                mAdsOtherCenterView.removeAllViews();
            }

            @Override
            public void onAdShow(VivoNativeExpressView view) {
                mAdsListener.onAdShow(adsType);
                nativeStencilReady = false;
            }

        });
        mAdNativeStencil.loadAd();
    }

    /**
     * 是否有原生模版广告
     */
    @Override
    public boolean isOther2AdReady() {
        return nativeStencilReady;
    }

    /**
     * 显示原生模版广告
     */
    @Override
    public void showOther2() {
        // The media listener is attached at show time rather than at load, and only logs video
        // events.
        if (mVivoNativeExpressView != null) {
            mVivoNativeExpressView.setMediaListener(new MediaListener() {

                @Override
                public void onVideoStart() {
                    Log("原生模版广告----------：onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log("原生模版广告----------：onVideoPause");
                }

                @Override
                public void onVideoPlay() {
                    Log("原生模版广告----------：onVideoPlay");
                }

                @Override
                public void onVideoError(VivoAdError error) {
                    Log("原生模版广告----------：错误<" + error.getCode() + " --- " + error.getMsg() + ">");
                }

                @Override
                public void onVideoCompletion() {
                    Log("原生模版广告----------：onVideoCompletion");
                }

                @Override
                public void onVideoCached() {
                    Log("原生模版广告----------：onVideoCached");
                }
            });
            // Emptying the container first keeps one template view in it. It also detaches this
            // same view if it is already shown there, so addView does not throw for a view that
            // still has a parent.
            mAdsOtherCenterView.removeAllViews();
            mAdsOtherCenterView.addView(mVivoNativeExpressView);
        } else {
            mAdsListener.other2LoadFail();
        }
    }

    /**
     * 销毁广告
     */
    @Override
    public void exit() {
        // Banner, rewarded and icon ads are destroyed and nulled, while the interstitial and
        // full-screen fields are only nulled. The ready flags and placement IDs keep their values.
        if (mVivoBannerAd != null) {
            mVivoBannerAd.destroy();
            mVivoBannerAd = null;
        }
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd = null;
        }
        if (vivoFullScreenAd != null) {
            vivoFullScreenAd = null;
        }
        if (mAdRewardVideo != null) {
            mAdRewardVideo.destroy();
            mAdRewardVideo = null;
        }
        if (mAdNativeIcon != null) {
            mAdNativeIcon.destroy();
            mAdNativeIcon = null;
        }
        // The template ad is released through its view and only when both objects exist. If the ad
        // never delivered a view, both fields keep their values.
        if (mVivoNativeExpressView != null && mAdNativeStencil != null) {
            mVivoNativeExpressView.destroy();
            mAdNativeStencil = null;
            mVivoNativeExpressView = null;
        }
    }

    /**
     * Writes to standard output with a fixed prefix rather than through Android's logging API, so
     * messages carry no log level or tag.
     */
    private void Log(String message) {
        System.out.println("AdManagerImpl------:" + message);
    }
}
