/*
 * Reacts to banner load results by recording success or failure on the owning BannerAdView and
 * hiding its container when loading fails.
 */
package app.ads;

import android.view.View;

import adapi.AdError;
import adapi.AdEventListener;

import logging.LogUtils;

public final class BannerAdListener extends AdEventListener {
    public final BannerAdView owner;

    public BannerAdListener(BannerAdView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        this.owner.failedToLoad = true;
        // addToContainer assigns the container before it attaches this listener, so the field is
        // set by the time a load fails.
        this.owner.container.setVisibility(View.GONE);
        LogUtils.log(BannerAdView.TAG, "onAdFailedToLoad with code " + ((String) error.code));
    }

    @Override
    public final void onAdLoaded() {
        this.owner.failedToLoad = false;
        LogUtils.log(BannerAdView.TAG, "onAdLoaded");
    }
}
