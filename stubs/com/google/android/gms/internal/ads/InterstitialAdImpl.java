// Stand-in for the ads SDK's interstitial implementation, with no ad server: showing records the activity.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import adsclient.RemoteInterstitial;

import interstitial.FullScreenAd;

public final class InterstitialAdImpl extends FullScreenAd {
  public final RemoteInterstitial c;
  public Activity shownIn;

  public InterstitialAdImpl(RemoteInterstitial c) {
    this.c = c;
  }

  @Override
  public void show(Activity activity) {
    shownIn = activity;
  }
}
