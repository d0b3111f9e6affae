// Plain stand-in for Google Mobile Ads' banner (an ad service is not rebuilt): a text view that shows
// the layout's placeholder colour and word; loading, pausing, resuming and destroying do nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
