// Plain stand-in for Google Mobile Ads' InterstitialAd (see AdView): loadAd reports loaded half a
// second later on the main thread; show() has no ad to show and only logs that it would show one.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No ad unit id needed; Google's loadAd throws without one.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }, 500);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "Interstitial " + adUnitId + " shown");
    }
}
