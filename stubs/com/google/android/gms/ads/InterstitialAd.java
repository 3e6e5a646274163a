// Stand-in for the ads SDK's interstitial (an ad service, not rebuilt here): with no network,
// loadAd makes it ready at once; show() uses it up and the ad closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            // Called inside show() here; the SDK calls it once the user closes the ad.
            listener.onAdClosed();
        }
    }
}
