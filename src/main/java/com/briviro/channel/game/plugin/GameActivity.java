/*
 * Bridges Unity calls to optional channel plugins. onCreate registers this activity as the shared
 * instance and takes the Unity current activity. It then initialises the analytics, channel SDK
 * and ad plugins in that order, each only when its implementation class is present. Most public
 * methods forward straight to the AdsImpl, SDKImpl or TDImpl singletons, while eventMethod reaches
 * plugin methods reflectively by name. Banner re-display is driven by timeBanner's timers, whose
 * delays come from Parameter. The activity also reads asset files, vibrates the device and
 * supplies a player id.
 */
package com.briviro.channel.game.plugin;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.KeyEvent;

import com.briviro.channel.game.callback.ads.BannerLoadState;
import com.briviro.channel.game.callback.pack.Parameter;
import com.briviro.channel.game.callback.utils.YeooGameExit;
import com.briviro.channel.game.plugin.impl.AdsImpl;
import com.briviro.channel.game.plugin.impl.GameUnityActivity;
import com.briviro.channel.game.plugin.impl.SDKImpl;
import com.briviro.channel.game.plugin.impl.TDImpl;
import com.briviro.channel.game.plugin.reward.UnityGame;
import com.briviro.channel.game.plugin.util.AdType;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class GameActivity extends GameUnityActivity {

    public static boolean isAndroidSplashBug = true;
    //安卓ID只获取一次，之后返回保存的值
    private boolean isGetAndroidID = true;
    /**
     * Cached result of getPlayerId's fallback; it stays the string "null" until an Android ID is
     * read.
     */
    private String androidId = "null";
    /**
     * The activity Android created, once its onCreate has run; before that, a bare instance whose
     * mActivity is null.
     */
    public static GameActivity getInstance() {
        synchronized (GameActivity.class) {
            if (mInstance == null) {
                synchronized (GameActivity.class) {
                    if (mInstance == null) {
                        mInstance = new GameActivity();
                    }
                }
            }
            return mInstance;
        }
    }
    private static volatile GameActivity mInstance = null;

    /**
     * Taken from UnityPlayer.currentActivity in onCreate and used as the Context for plugin
     * initialisation, parameter lookups and asset reads.
     */
    public Activity mActivity = null;
    /**
     * Static, so the delayed first banner show in timeBanner happens at most once per process, not
     * once per activity.
     */
    private static boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces any bare instance made by getInstance, so later static callers reach this
        // activity.
        mInstance = this;
        mActivity = UnityPlayer.currentActivity;

        //平台初始化


        try {
            // Each plugin is initialised only if its implementation class loads; a missing class
            // just logs, and the next plugin is still tried.
            Class.forName("com.briviro.channel.game.talkingdata.TDManagerImpl");
            TDImpl.getInstance().tdImplInit(mActivity);
        } catch (ClassNotFoundException e) {
            Log("当前不包含TD-SDK插件");
        }

        try {
            Class.forName("com.briviro.channel.game.sdk.SDKManagerImpl");
            SDKImpl.getInstance().sdkImplInit(mActivity);
        } catch (ClassNotFoundException e) {
            Log("当前不包含联运SDK插件");
        }


        try {
            Class.forName("com.briviro.channel.game.ads.AdManagerImpl");
            // mRl and adsOtherCenterView come from GameUnityActivity and are handed to the ad
            // plugin together with the activity.
            AdsImpl.getInstance().adsImplInit(
                    mActivity,mRl,adsOtherCenterView);
        } catch (ClassNotFoundException e) {
            Log("当前不包含广告SDK插件");
        }


    }

    public void rewardUnityGame(String className, String methodName, final String value){
        try {
            // Checks that the ad plugin exists before building a UnityGame with the target class,
            // method and value; without the plugin the data is only logged as undeliverable.
            Class.forName("com.briviro.channel.game.ads.AdManagerImpl");
            UnityGame unityGame = new UnityGame();
            unityGame.setClassName(className);
            unityGame.setMethodName(methodName);
            unityGame.setValue(value);
            AdsImpl.getInstance().rewardUnityGame(unityGame);
            return;
        } catch (ClassNotFoundException e) {
            Log("当前不包含广告SDK插件，无法将Unity传递来的信息传给广告SDK插件。");
        }

    }

    //初始化广告【强制】
    public void initAds(){
        AdsImpl.getInstance().initAds();
    }

    //设置广告的开始展示时间【选择】
    public void setAdsShowTime(String time, AdType... adType){
        // adType is varargs, so one call can apply the same time to several ad types; the string
        // is passed on unparsed.
        AdsImpl.getInstance().setAdsShowTime(time,adType);
    }
    //Banner广告，展示
    public void showBannerAd(){
        AdsImpl.getInstance().showBanner();
    }

    //Banner广告，展示
    public void showBannerAd(String packageName, int time){
        AdsImpl.getInstance().showBanner();
    }
    //Banner广告，关闭
    public void closeBannerAd(){
        AdsImpl.getInstance().closeBanner();
    }
    //Banner广告，关闭
    public void closeBannerAd(String packageName, int time){
        AdsImpl.getInstance().closeBanner();
        // Closing through this overload also arms timeBanner with a 30000 ms first-show delay,
        // which applies only if isFirst is still true when the banner next loads.
        Long bannerAdTime = 30 * 1000L;//30秒
        timeBanner(bannerAdTime);
    }




    public void timeBanner(Long initTime){
        // parseLong runs before the try, so a missing or non-numeric limit propagates a
        // NumberFormatException to the caller; a limit of "3" gives 3000 ms.
        Long userCloseTime = Long.parseLong(Parameter.getLimitShowBanner(mActivity))*1000;
        try {
            // Installs a callback through AdsImpl; initTime and userCloseTime are captured here,
            // so each call to timeBanner fixes its own pair of delays.
            AdsImpl.getInstance().setBannerCallBack(new BannerLoadState() {
                //广告加载成功之后，会回调此方法
                @Override
                public void loadSuccess() {

                    // Only the first successful load in the process schedules a show after
                    // initTime; later loads do nothing here.
                    if(isFirst){
                        isFirst = false;

                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                AdsImpl.getInstance().showBanner();
                            }
                        }, initTime);//第一次展示时间

                    }



                }
                //用户关闭时候，会回调此方法
                @Override
                public void userClose() {

                    // Each user close schedules one re-show after the limit delay; its Timer thread
                    // ends once the re-show has run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            AdsImpl.getInstance().showBanner();
                        }
                    }, userCloseTime);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    //Banner广告，Banner广告是否正在显示
    public boolean isBannerAdShown(){
        // Returns false when there is no container, and true when the container holds the banner.
        if(mRl == null){
            return false;
        }
        return mRl.getChildCount()!=0;
    }
    //插屏广告，插屏广告是否准备
    public boolean isInterstitialAdReady(){
       return AdsImpl.getInstance().isInterstitialAdReady();
    }

    public boolean isInterstitialAdReady(String packageName, int time){
        return AdsImpl.getInstance().isInterstitialAdReady();
    }
    //插屏广告，插屏广告展示
    public void showInterstitialAd(){
         AdsImpl.getInstance().showInterstitialAd();
    }

    //插屏广告，插屏广告展示
    public void showInterstitialAd(String packageName, int time){
        AdsImpl.getInstance().showInterstitialAd();
    }
    //全屏广告，全屏广告是否准备
    public boolean isFullScreenAdReady(){
             return AdsImpl.getInstance().isFullScreenAdReady();
    }
    //全屏广告，全屏广告是否准备
    public boolean isFullScreenAdReady(String packageName, int time){
             return AdsImpl.getInstance().isFullScreenAdReady();
    }
    //全屏广告，全屏广告展示
    public void showFullScreenAd(){
          AdsImpl.getInstance().showFullScreenAd();
    }

    //全屏广告，全屏广告展示
    public void showFullScreenAd(String packageName, int time){
        AdsImpl.getInstance().showFullScreenAd();
    }
    //激励视频广告，是否准备
    public boolean isRewardedVideoAdReady(){
         return AdsImpl.getInstance().isRewardedVideoAdReady();
    }

    //激励视频广告，是否准备
    public boolean isRewardedVideoAdReady(String packageName, int time){
        return AdsImpl.getInstance().isRewardedVideoAdReady();
    }
    //激励视频广告，展示
    public void showRewardedVideoAd(){
          AdsImpl.getInstance().showRewardedVideoAd();
    }

    //激励视频广告，展示
    public void showRewardedVideoAd(String packageName, int time){
        AdsImpl.getInstance().showRewardedVideoAd();
    }
    //other1是否准备
    public boolean isOther1AdReady(){
              return AdsImpl.getInstance().isOther1AdReady();
    }
    //other1展示
    public void showOther1Ad(){
              AdsImpl.getInstance().showOther1Ad();
    }

    //other2是否准备
    public boolean isOther2AdReady(){
        return AdsImpl.getInstance().isOther2AdReady();
    }
    //other2展示
    public void showOther2Ad(){
        AdsImpl.getInstance().showOther2Ad();
    }

    public void hideNativeAd(String packageName, int time) {
    }
    public void showNativeAd(String packageName, int time) {
    }
    public void show() {
    }
    public void refresh() {
    }
    public boolean isNoAdsEnabled(){
        return false;
    }
    public void removeSlash(){
    }
    public void initProducts(String productsJson){
    }
    public void refreshActivity(){
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the Unity player it has focus again on each resume; this is skipped when
        // mUnityPlayer has not been created.
        if (mUnityPlayer != null) {
            mUnityPlayer.windowFocusChanged(true);
        }
    }

    public boolean isPackageInstalled(final String name) {
        return false;
    }
    @Override
    public void onRestart() {
        super.onRestart();

        //用户切换应用后再切回应用时，展示开屏广告
        AdsImpl.getInstance().showSplashAd();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On Back, the SDK's exit flow receives a callback that tears down ads through exitAds
            // when gameExit is called.
            SDKImpl.getInstance().exit(new YeooGameExit() {
                @Override
                public void gameExit() {
                    AdsImpl.getInstance().exitAds();
                }
            });
        }
        // The key event is still passed to the superclass for every key, Back included.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据assets下的文件获取内容
     * @param fileName 文件名称
     * @return 返回文件内容
     */
    public String getAssetsJson(String fileName) {
        // Stays "{}" when mActivity is null or reading fails, giving callers an empty JSON object
        // instead of null.
        String result = "{}";
        if(mActivity != null){
            try {
                StringBuilder stringBuilder = new StringBuilder();
                AssetManager assetManager = mActivity.getAssets();
                // Try-with-resources closes the reader even when a read throws; the outer catch
                // then logs and keeps the default.
                try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"))) {
                    String line;
                    while ((line = bf.readLine()) != null) {
                        // Lines are trimmed and joined with no separator, e.g. the three lines {,
                        // an indented "a": 1, and } become {"a": 1}; spaces at line ends inside
                        // string values are lost too.
                        stringBuilder.append(line.trim());
                    }
                }
                result = stringBuilder.toString();
            } catch (Exception e) {
                Log("读取Assets文件 <" + fileName + "> 失败 ："+e.getMessage());
            }
        }
        return result;
    }

    private void Log(String msg) {
        System.out.println("GameActivity------:"+msg);
    }

    //发送事件
    public void eventMethod(String classStr, String eventNameStr, String... values) {

        Class<?> clazz = null;
        Class<?> paramType[]= null;
        try {
            // Any classStr other than exactly "SDK", including a different case, selects the ad
            // implementation; a null classStr throws and is caught below.
            if(classStr.equals("SDK")){
                clazz = Class.forName("com.briviro.channel.game.sdk.SDKManagerImpl");
            }else{
                clazz = Class.forName("com.briviro.channel.game.ads.AdManagerImpl");
            }
            // getInstance must be a declared, parameterless static method, because invoke is given
            // a null receiver.
            Method method = clazz.getDeclaredMethod("getInstance");
            Object o =  method.invoke(null);
            // The target method must declare exactly values.length String parameters. For example,
            // eventMethod("SDK", "login") looks up login(), and two values look up a method taking
            // two Strings.
            paramType= new Class[values.length];
            Arrays.fill(paramType, String.class);
            method = clazz.getDeclaredMethod(eventNameStr,paramType);
            // Any lookup or invocation failure is printed and swallowed, so the caller gets no
            // signal that the event was not delivered.
            method.invoke(o, (Object[]) values);

        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    //自定义事件

    public void customEvent(String eventName, String param) {
        TDImpl.getInstance().customEvent(eventName,param);
    }

    /**
     * 此方法用于震动手机。
     *
     * @param time 震动时间(ms)，小于等于0时使用100ms
     */
    public void vibrate(int time) {
        // Zero or negative durations become 100 ms, since createOneShot rejects a non-positive
        // duration.
        if (time <= 0) {
            time = 100;
        }
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // API 26 and up use a one-shot VibrationEffect at default amplitude; older versions use
        // the millisecond overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(time,
                    VibrationEffect.DEFAULT_AMPLITUDE);
            vibrator.vibrate(vibrationEffect);
        } else {
            vibrator.vibrate(time);
        }
    }

    //获取用户标识
    public String getPlayerId(){
        try {
            // With the analytics plugin present, its player id is returned; otherwise the Android
            // ID fallback below is used.
            Class.forName("com.briviro.channel.game.talkingdata.TDManagerImpl");
            return TDImpl.getInstance().getPlayerId();
        } catch (ClassNotFoundException e) {
            Log("当前不包含TD-SDK插件，返回安卓ID（SSAID）");
            if(null != mActivity){
                try{
                    //只读取一次安卓ID
                    if (isGetAndroidID) {
                        // The flag is cleared before the read, so the settings lookup runs at most
                        // once per activity instance, even if it throws.
                        isGetAndroidID = false;
                        androidId = Settings.Secure.getString( mActivity.getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                    }

                }catch (Exception exception){
                    Log("获取用户标识失败");
                }
            }
            // Returns the cached ID, or the string "null" if it was never read, e.g. when
            // mActivity is null.
            return androidId;
        }

    }

    //读取assets中的渠道信息
    public String getInfo(){
        // Returns "{}" if the channel file is missing.
        return getAssetsJson("unity_channel_info.json");
    }

    //关卡开始
    public void missionBegin(String missionId) {
        TDImpl.getInstance().missionBegin(missionId);
    }
    //关卡完成
    public void missionComplete(String missionId) {
        TDImpl.getInstance().missionComplete(missionId);
    }
    //关卡失败
    public void missionFail(String missionId,String cause) {
        TDImpl.getInstance().missionFail(missionId,cause);
    }
}
