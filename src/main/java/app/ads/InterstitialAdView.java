/*
 * Ad view holding the latest loaded full-screen ad, which InterstitialLoadCallback stores on load
 * and clears on failure.
 */
package app.ads;

import android.content.ContextWrapper;

import interstitial.FullScreenAd;

import logging.LogUtils;

public final class InterstitialAdView extends AdsBaseView {
    public static final String TAG = LogUtils.tagFor(InterstitialAdView.class);
    public FullScreenAd interstitialAd;

    public InterstitialAdView(ContextWrapper contextWrapper) {
        super(contextWrapper);
    }
}
