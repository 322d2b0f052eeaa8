// Stand-in for the ad service's interstitial (the real ad SDK and its server can't be had here):
// it never has an ad. loadAd reports onError to the listener, isAdLoaded stays false, and show
// and destroy do nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public static final int NO_FILL = 1001;

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError(NO_FILL, "No fill: this build has no ad service"));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
