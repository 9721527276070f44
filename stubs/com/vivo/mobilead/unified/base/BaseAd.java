/*
 * Stand-in for the VIVO ad SDK, an ad service that is not rebuilt: only what the plugin calls.
 * What every ad kind of the stand-in shares: a load answers ready for a non-empty position id and
 * a failure for an empty or missing one; a full-screen ad is played to the end once it is shown.
 */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.text.TextUtils;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public abstract class BaseAd {

    protected final Activity activity;
    protected final AdParams params;
    protected boolean ready = false;
    //The creative on the screen, for the kinds that show a view; destroy takes it off.
    protected AdPlaceholderView view;
    private MediaListener mediaListener;

    protected BaseAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.params = params;
    }

    public void loadAd() {
        // Answers at once inside loadAd; VIVO's SDK answers later, after a network request.
        ready = !TextUtils.isEmpty(params.getPositionId());
        if (ready) {
            onReady();
        } else {
            onFailed(new VivoAdError(VivoAdError.NO_POSITION_ID, "position id is empty"));
        }
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void destroy() {
        ready = false;
        if (view != null) {
            view.remove();
        }
    }

    /**
     * Shows a loaded full-screen ad once, as a player who watches it to the end; nothing
     * happens when no ad is loaded.
     */
    protected void play() {
        if (!ready) {
            return;
        }
        ready = false;
        onShow();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoCompletion();
        }
        onWatched();
        onClose();
    }

    protected abstract void onReady();

    protected abstract void onFailed(VivoAdError error);

    protected void onShow() {
    }

    //Called between the show and the close of an ad watched to the end.
    protected void onWatched() {
    }

    protected void onClose() {
    }
}
