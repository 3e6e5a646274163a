// Stand-in for the ads SDK's banner (an ad service, not rebuilt here): it loads nothing and shows
// as the plain strip that its layout sizes and colours.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request; the SDK's banner fetches an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
