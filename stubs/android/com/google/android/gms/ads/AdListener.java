// Plain stand-in for Google Mobile Ads' AdListener (see AdView): told when an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
