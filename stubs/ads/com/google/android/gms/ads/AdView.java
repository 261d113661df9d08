// Stand-in for Google's mobile-ads SDK, which no registry here serves: a load never fills, so
// the listener is never told that an ad loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Skips the SDK's IllegalStateException for an unset size or unit ID.
     */
    public void loadAd(AdRequest request) {
    }
}
