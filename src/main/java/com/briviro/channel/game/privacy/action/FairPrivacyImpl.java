/*
 * Shows a WebView-based privacy consent dialog and a read-only privacy viewer inside a game
 * Activity, through a singleton that keeps the policy URLs in fields it inherits from FairConfig.
 * The public calls privacyDialog and seePrivacyDialog store their Activity and callback in fields,
 * then post message 1 or 2 to mHandler, whose handleMessage reads those fields back and builds the
 * dialog. The consent path first checks the fair_open flag held by the GetPrivacyURL singleton,
 * then a saved "isAuthUser" setting, and shows the dialog only when the switch is on and no
 * agreement has been saved. Tapping agree stores that setting, so later calls go straight to
 * onAgree.
 */
package com.briviro.channel.game.privacy.action;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briviro.channel.game.privacy.bean.FairConfig;
import com.briviro.channel.game.privacy.callback.FairPrivacyCallBack;
import com.briviro.channel.game.privacy.callback.FairSeePrivacyCallBack;
import com.briviro.channel.game.privacy.callback.FairServerInitCallBack;
import com.briviro.channel.game.privacy.http.GetPrivacyURL;
import com.briviro.channel.game.privacy.util.FairLog;
import com.briviro.channel.game.privacy.util.ResourcesUtils;
import com.briviro.channel.game.privacy.util.SaveData;

/**
 * 自动同意隐私服务层
 */
public class FairPrivacyImpl extends FairConfig {
    /**
     * Activity and callback for the consent dialog, written by privacyDialog and read later by
     * mHandler on message 1; a second call before the message runs replaces them, so the pending
     * message uses the newer pair.
     */
    private Activity mActivityServer;
    private FairPrivacyCallBack mFairPrivacyCallBack;
    /**
     * The matching pair for the viewer dialog, written by seePrivacyDialog and read on message 2,
     * kept apart so a viewer request does not overwrite a pending consent request.
     */
    private Activity mActivitySee;
    private FairSeePrivacyCallBack mFairSeePrivacyCallBack;

    /**
     * 创建当前类的单例模式
     * 描述：使用单例模式保证整个工程使用一个FairPrivacyImpl的实例
     */
    private volatile static FairPrivacyImpl mInstance;  //双重校验锁式（线程安全）

    /**
     * Double-checked locking. It works because mInstance is volatile, so a second thread cannot see
     * a partly built instance.
     */
    public static FairPrivacyImpl getInstance() {
        if (mInstance == null) {
            synchronized (FairPrivacyImpl.class) {
                if (mInstance == null) {
                    mInstance = new FairPrivacyImpl();
                }
            }
        }
        return mInstance;
    }

    /*--------------------------------------聚合隐私sdk 自动同意隐私业务逻辑方法---------------------------------------------------------------------------------------------------------------------------*/
    public void getServerInit(Activity mActivity, String privacy_id, FairServerInitCallBack fairServerInitCallBack) {
        // Passes the request on unchanged to GetPrivacyURL; startDialog later reads fair_open from
        // that same singleton.
        GetPrivacyURL.getInstance().requestServerConfig(mActivity, privacy_id, fairServerInitCallBack);
    }

    /**
     * This sets only the popup URL. privacy_agreement and user_agreement keep whatever value they
     * already held.
     */
    public void setPrivacyURL(String privacyURL) {
        privacy_popup = privacyURL;
    }

    /**
     * Replaces all three URLs at once, null included; only privacy_popup is loaded by either
     * dialog, while the other two are only returned by the getters.
     */
    public void setPrivacyURL(String privacy, String agreement, String user) {
        privacy_popup = privacy;
        privacy_agreement = agreement;
        user_agreement = user;
    }

    public void privacyDialog(Activity mActivity, FairPrivacyCallBack mFairPrivacyCallBack) {
        this.mActivityServer = mActivity;
        this.mFairPrivacyCallBack = mFairPrivacyCallBack;
        // Posting through the handler instead of calling startDialog directly means the dialog is
        // built on the handler's thread, since sendMessage may be called from any thread.
        Message message = mHandler.obtainMessage();
        message.what = 1;
        mHandler.sendMessage(message);
    }

    private void startDialog(final Activity activity, final FairPrivacyCallBack fairPrivacyCallBack) {
        try {
            // When fair_open is false, both the saved setting and the dialog are skipped and
            // onAgree fires at once.
            if (!GetPrivacyURL.getInstance().fair_open) {
                if (fairPrivacyCallBack != null) fairPrivacyCallBack.onAgree();
            } else {
                // A null result is treated as never agreed and leads to the dialog; any non-null
                // value, such as the "Agree" written by the agree button, skips it.
                String isAuthUser = SaveData.getSettingNote(activity, "isAuthUser", "user");
                if (isAuthUser == null) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                    // show runs before getWindow and setContentView so the custom layout replaces
                    // the content the AlertDialog installs when it is shown.
                    alertDialog.show();
                    alertDialog.setCancelable(false);// 设置点击屏幕Dialog不消失
                    Window window = alertDialog.getWindow();
                    if (window != null) {
                        WebView webView;
                        TextView cancels;
                        TextView agree;
                        // Portrait picks the "_sp" layout and ids; any other orientation value
                        // picks "_hp". If a layout lacks one of these ids, findViewById returns
                        // null, a later call throws, and the catch below reports onAgree.
                        int mOrientation = activity.getResources().getConfiguration().orientation;
                        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                            window.setContentView(ResourcesUtils.getLayoutId(activity, "dialog_initmate_sp"));
                            webView = window.findViewById(ResourcesUtils.getId(activity, "tv_content_sp"));
                            cancels = window.findViewById(ResourcesUtils.getId(activity, "tv_cancel_sp"));
                            agree = window.findViewById(ResourcesUtils.getId(activity, "tv_agree_sp"));
                        } else {
                            window.setContentView(ResourcesUtils.getLayoutId(activity, "dialog_initmate_hp"));
                            webView = window.findViewById(ResourcesUtils.getId(activity, "tv_content_hp"));
                            cancels = window.findViewById(ResourcesUtils.getId(activity, "tv_cancel_hp"));
                            agree = window.findViewById(ResourcesUtils.getId(activity, "tv_agree_hp"));
                        }
                        window.setGravity(Gravity.CENTER);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Loads the popup URL held in the inherited field, set by either
                        // setPrivacyURL overload.
                        webView.loadUrl(privacy_popup);
                        webView.getSettings().setJavaScriptEnabled(true); //支持js
                        webView.setWebViewClient(new WebViewClient() {
                            // 重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                if ((url != "")) {
                                    view.loadUrl(url);
                                    FairLog.SystemLog("展示隐私弹窗", "当前跳转url为:" + url);
                                }
                                // Returning true tells the WebView the app handled the navigation
                                // itself, so the loadUrl call above is what actually moves the
                                // page.
                                return true;
                            }

                            // 加载出错时调用此方法，改为加载本地默认页面
                            @Override
                            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                super.onReceivedError(view, request, error);
                                // The failing URL and error code are logged before the bundled
                                // asset page is loaded as the fallback.
                                FairLog.SystemLog("展示隐私弹窗", "当前URL地址" + request.getUrl() + "错误，将加载默认地址。 Error：" + error.getErrorCode());
                                view.loadUrl("file:///android_asset/briviro_privacyhtml.html");
                            }
                        });

                        // Looked up by the same id in both orientation layouts, so each layout
                        // must define it.
                        final ProgressBar progressBar = window.findViewById(ResourcesUtils.getId(activity, "briviro_progress_bar"));
                        webView.setWebChromeClient(new WebChromeClient() {
                            @Override
                            public void onProgressChanged(WebView view, int newProgress) {
                                // Example: a report of 40 shows the bar filled to 40; only exactly
                                // 100 hides it, and a later report below 100, such as after a link
                                // click, shows it again.
                                if (newProgress == 100) {
                                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                                } else {
                                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                                    progressBar.setProgress(newProgress);//设置进度值
                                }
                            }
                        });
                        //取消
                        cancels.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FairLog.SystemLog("展示隐私弹窗", "用户本次拒绝隐私协议");
                                // Nothing is saved on refusal, so the next privacyDialog call
                                // shows the dialog again; what onRefuse means is left to the
                                // caller.
                                alertDialog.cancel();
                                alertDialog.dismiss();
                                if (fairPrivacyCallBack != null) fairPrivacyCallBack.onRefuse();
                            }
                        });
                        //同意
                        agree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FairLog.SystemLog("展示隐私弹窗", "用户本次同意隐私协议");
                                // This stored value is what startDialog checks. Once it is written,
                                // later calls skip the dialog and go straight to onAgree.
                                SaveData.saveSettingNote(activity, "isAuthUser", "user", "Agree");
                                alertDialog.cancel();
                                alertDialog.dismiss();
                                // Runs after the setting is saved and the dialog is closed, so the
                                // caller sees the agreement already stored.
                                if (fairPrivacyCallBack != null) fairPrivacyCallBack.onAgree();
                            }
                        });
                    }
                } else {
                    if (fairPrivacyCallBack != null) {
                        FairLog.SystemLog("展示隐私弹窗", "用户之前同意过隐私协议");
                        fairPrivacyCallBack.onAgree();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while building the dialog ends in onAgree, so a failure here lets the
            // game continue as if the user had agreed.
            FairLog.SystemLog("展示隐私弹窗", "游戏内展示隐私协议弹窗报错啦，但报错了，建议先让用户进游戏，已默认回调onAgree接口。");
            if (fairPrivacyCallBack != null) fairPrivacyCallBack.onAgree();
            e.printStackTrace();
        }
    }

    //通过Handler弹出对话框
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that creates the singleton,
        // the first caller of getInstance; that thread needs a Looper, and both dialogs are built
        // on it.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1 builds the consent dialog from mActivityServer and mFairPrivacyCallBack, code
            // 2 the viewer from mActivitySee and mFairSeePrivacyCallBack; any other code is
            // ignored.
            switch (msg.what) {
                case 1:
                    startDialog(mActivityServer, mFairPrivacyCallBack);
                    break;
                case 2:
                    seeDialog(mActivitySee, mFairSeePrivacyCallBack);
                    break;
            }
        }
    };

    //查看隐私协议弹窗
    public void seePrivacyDialog(Activity activity, final FairSeePrivacyCallBack fairSeePrivacyCallBack) {
        // Same hand-off as privacyDialog, but with message code 2 and its own field pair.
        this.mActivitySee = activity;
        this.mFairSeePrivacyCallBack = fairSeePrivacyCallBack;
        Message message = mHandler.obtainMessage();
        message.what = 2;
        mHandler.sendMessage(message);
    }

    /**
     * Unlike startDialog, this always tries to show a dialog: it checks neither fair_open nor the
     * saved setting and has a single close button that reports onClose. It loads the same
     * privacy_popup URL as the consent dialog.
     */
    private void seeDialog(Activity activity, final FairSeePrivacyCallBack fairSeePrivacyCallBack) {
        try {
            final AlertDialog alertDialogWAN = new AlertDialog.Builder(activity).create();
            alertDialogWAN.show();
            alertDialogWAN.setCancelable(false);// 设置点击屏幕Dialog不消失
            Window window = alertDialogWAN.getWindow();
            if (window != null) {
                WebView webView;
                TextView cancels;
                int mOrientation = activity.getResources().getConfiguration().orientation;
                if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                    // Layouts and ids carry a "_wan" part, "_wan_sp" for portrait and "_wan_hp"
                    // for any other orientation, so they differ from the consent dialog's.
                    window.setContentView(ResourcesUtils.getLayoutId(activity, "dialog_initmate_wan_sp"));
                    webView = window.findViewById(ResourcesUtils.getId(activity, "tv_content_wan_sp"));
                    cancels = window.findViewById(ResourcesUtils.getId(activity, "tv_cancel_wan_sp"));
                } else {
                    window.setContentView(ResourcesUtils.getLayoutId(activity, "dialog_initmate_wan_hp"));
                    webView = window.findViewById(ResourcesUtils.getId(activity, "tv_content_wan_hp"));
                    cancels = window.findViewById(ResourcesUtils.getId(activity, "tv_cancel_wan_hp"));
                }
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                webView.loadUrl(privacy_popup);
                webView.getSettings().setJavaScriptEnabled(true); //支持js
                webView.setWebViewClient(new WebViewClient() {
                    // 重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if ((url != "")) {
                            view.loadUrl(url);
                            FairLog.SystemLog("查看隐私弹窗", "当前跳转url为:" + url);
                        }
                        return true;
                    }

                    // 加载出错时调用此方法，改为加载本地默认页面
                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        FairLog.SystemLog("查看隐私弹窗", "当前URL地址" + request.getUrl() + "错误，将加载默认地址。 Error：" + error.getErrorCode());
                        view.loadUrl("file:///android_asset/briviro_privacyhtml.html");
                    }
                });

                // Uses its own progress bar id, separate from the consent dialog's, which the
                // "_wan" layouts must define.
                final ProgressBar progressBarWAN = window.findViewById(ResourcesUtils.getId(activity, "briviro_progress_bar_wan"));
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        // Same rule as the consent dialog: the bar is hidden only at exactly 100.
                        if (newProgress == 100) {
                            progressBarWAN.setVisibility(View.GONE);//加载完网页进度条消失
                        } else {
                            progressBarWAN.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                            progressBarWAN.setProgress(newProgress);//设置进度值
                        }
                    }
                });
                //取消
                cancels.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FairLog.SystemLog("查看隐私弹窗", "用户关闭隐私协议弹窗");
                        alertDialogWAN.cancel();
                        alertDialogWAN.dismiss();
                        // Closing saves nothing and leaves the consent setting untouched.
                        if (fairSeePrivacyCallBack != null) fairSeePrivacyCallBack.onClose();
                    }
                });
            }
        } catch (Exception e) {
            // On failure this only logs; onClose is not called, so the caller gets no callback at
            // all.
            FairLog.SystemLog("查看隐私弹窗", "游戏内查看隐私协议弹窗报错啦");
            e.printStackTrace();
        }
    }

    //获取隐私协议url
    public String getPrivacy() {
        // Returns whatever the inherited field holds at call time, after logging it; setPrivacyURL
        // is the only writer in this class.
        FairLog.SystemLog("获取隐私协议主弹窗URL为：", privacy_popup);
        return privacy_popup;
    }

    //获取隐私清单协议url
    public String getPrivacyAgreement() {
        // Written in this class only by the three-argument setPrivacyURL, and loaded by neither
        // dialog.
        FairLog.SystemLog("获取隐私协议弹窗URL为：", privacy_agreement);
        return privacy_agreement;
    }

    //获取用户协议url
    public String getUserAgreement() {
        // Like privacy_agreement, set only by the three-argument setPrivacyURL here and never
        // shown in a dialog.
        FairLog.SystemLog("获取用户协议弹窗URL为：", user_agreement);
        return user_agreement;
    }
}
