/*
 * Stand-in for AppLovin MAX's full screen ads (an ad service, not rebuilt here): loadAd answers
 * onAdLoaded on the main thread; showAd shows a loaded ad at once (displayed, then hidden) and
 * answers onAdDisplayFailed when none is loaded.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class MaxFullscreenAd {

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loadedAd;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loadedAd = new MaxAd(adUnitId);
            listener.onAdLoaded(loadedAd);
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    public void showAd() {
        MaxAd ad = loadedAd;
        if (ad == null) {
            listener.onAdDisplayFailed(new MaxAd(adUnitId), new MaxError("no ad loaded"));
            return;
        }
        loadedAd = null;
        // Displayed and hidden synchronously here; MAX calls these later, when the ad closes.
        listener.onAdDisplayed(ad);
        played(ad);
        listener.onAdHidden(ad);
    }

    /** What happens between display and close: nothing for an interstitial. */
    void played(MaxAd ad) {
    }
}
