// Stand-in for the ads SDK (an ad service, not rebuilt here): told when an interstitial closes.
package com.google.android.gms.ads;

/**
 * Only onAdClosed is here; the SDK's listener also has load and open callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
