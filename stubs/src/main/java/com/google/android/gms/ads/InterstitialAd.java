// Stand-in for the mobile-ads SDK's InterstitialAd: plain, not a rebuilt ad service.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A full-screen ad that always "loads": loadAd reports onAdLoaded on the main thread after the
 * current message, and show() only logs.
 */
public class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * The listener is read when the posted message runs, so one set right after this call is
     * the one told.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void show() {
        Log.i(TAG, "show() for ad unit " + adUnitId + " in " + context.getClass().getSimpleName()
                + ": stand-in, nothing is shown");
    }
}
