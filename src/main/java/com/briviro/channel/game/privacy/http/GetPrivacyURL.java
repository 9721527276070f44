/*
 * Fetches the privacy configuration for one id over HTTP and applies it. requestServerConfig runs
 * request on a new thread and reads fair_open plus three URL strings from the JSON reply. It then
 * switches to the UI thread to set fair_open, pass the URLs to FairPrivacyImpl and call back. Both
 * success and failure callbacks run on the UI thread, so the caller must let the main looper run
 * to see either one. fair_open on the singleton is the shared state and keeps false until a
 * request succeeds.
 */
package com.briviro.channel.game.privacy.http;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.briviro.channel.game.privacy.action.FairPrivacyImpl;
import com.briviro.channel.game.privacy.callback.FairServerInitCallBack;
import com.briviro.channel.game.privacy.util.FairLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 向隐私配置服务器请求当前游戏的合规配置。
 * The server's address is the manifest meta-data "fair_privacy_server".
 */
public class GetPrivacyURL {

    /**
     * Created on first use by getInstance and kept for the life of the process.
     */
    private static volatile GetPrivacyURL mInstance;

    //是否展示隐私弹窗，服务器配置之前为false
    public boolean fair_open = false;

    /**
     * Every call takes the class lock, so at most one instance is ever created.
     */
    public static GetPrivacyURL getInstance() {
        synchronized (GetPrivacyURL.class) {
            if (mInstance == null) {
                synchronized (GetPrivacyURL.class) {
                    if (mInstance == null) {
                        mInstance = new GetPrivacyURL();
                    }
                }
            }
            return mInstance;
        }
    }

    /**
     * Asks the server off the UI thread; the result is applied and reported on the UI thread.
     * On any failure nothing changes and the reason is reported.
     */
    public void requestServerConfig(final Activity activity, final String privacyId, final FairServerInitCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject json = request(activity, privacyId);
                    // All four keys are read before any state changes. A reply missing any of them
                    // makes getBoolean or getString throw, which takes the failure path with
                    // nothing applied.
                    final boolean open = json.getBoolean("fair_open");
                    final String popup = json.getString("privacy_popup");
                    final String agreement = json.getString("privacy_agreement");
                    final String user = json.getString("user_agreement");
                    // Posting to the UI thread means fair_open and the URLs are only ever written
                    // there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fair_open = open;
                            FairPrivacyImpl.getInstance().setPrivacyURL(popup, agreement, user);
                            FairLog.SystemLog("合规SDK初始化", "成功，fair_open:" + open);
                            callBack.onSuccess();
                        }
                    });
                } catch (final Exception e) {
                    // The reason passed to onFailure is e.toString(). For example, a 404 reply
                    // gives "java.lang.Exception: HTTP 404".
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FairLog.SystemLog("合规SDK初始化", "失败：" + e);
                            callBack.onFailure(e.toString());
                        }
                    });
                }
            }
        }).start();
    }

    private JSONObject request(Activity activity, String privacyId) throws Exception {
        // Reads the application meta-data key "fair_privacy_server". If the value is missing, the
        // URL text starts with "null", new URL rejects it, and the request goes to the failure
        // path.
        String server = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("fair_privacy_server");
        // The id is URL-encoded as the only query parameter: "1001" stays "1001" and "a b" becomes
        // "a+b".
        URL url = new URL(server + "?privacy_id=" + URLEncoder.encode(privacyId, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            // Both timeouts are 5000 ms, so a stalled server fails the request instead of holding
            // the worker thread indefinitely.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Only status 200 is accepted; any other status throws "HTTP <code>" before the body
            // is read.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[1024];
            int n;
            // Copies the body in 1024-byte chunks until read returns -1. Decoding as UTF-8 only
            // after the full copy keeps a multi-byte character from being split across two chunks.
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            // The finally block disconnects on success and on every exception.
            connection.disconnect();
        }
    }
}
