// Stand-in for the mobile-ads SDK's AdListener: plain, not a rebuilt ad service.
package com.google.android.gms.ads;

/**
 * Callbacks of an ad's life; every one does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
