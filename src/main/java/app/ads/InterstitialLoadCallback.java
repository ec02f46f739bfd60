/*
 * Handles the outcome of an interstitial load for its InterstitialAdView. It stores or clears the
 * ad, hooks a full-screen content callback through the ad's remote object, and can show the ad at
 * once.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.InterstitialAdImpl;

import adapi.AdError;

import adsclient.FullScreenCallbackBridge;
import adsclient.RemoteInterstitial;

import adsutil.AdsLog;

import interstitial.FullScreenAd;
import interstitial.FullScreenAdLoadCallback;

import logging.LogUtils;

public final class InterstitialLoadCallback extends FullScreenAdLoadCallback {
    public final InterstitialAdView owner;
    public final boolean showOnLoad;

    public InterstitialLoadCallback(InterstitialAdView owner, boolean showOnLoad) {
        this.owner = owner;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        LogUtils.log(InterstitialAdView.TAG, error.toString());
        // Clears any ad stored by an earlier load.
        this.owner.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        FullScreenAd ad = (FullScreenAd) obj;
        this.owner.interstitialAd = ad;
        com.google.ads.mediation.AdapterFullScreenCallback contentCallback = new com.google.ads.mediation.AdapterFullScreenCallback(this);
        // Assumes every loaded ad is an InterstitialAdImpl; any other type fails this cast.
        InterstitialAdImpl adImpl = (InterstitialAdImpl) ad;
        try {
            RemoteInterstitial remote = adImpl.c;
            if (remote != null) {
                remote.setFullScreenCallback(new FullScreenCallbackBridge(contentCallback));
            }
        } catch (RemoteException e) {
            // A failed remote call is only logged; the ad stays stored and may still be shown.
            AdsLog.warn("#007 Could not call remote method.", e);
        }
        Context context = this.owner.context;
        // Show right away unless music is playing
        if (!((AudioManager) context.getSystemService("audio")).isMusicActive() && this.showOnLoad) {
            this.owner.interstitialAd.show((Activity) context);
        }
        LogUtils.log(InterstitialAdView.TAG, "onAdLoaded");
    }
}
