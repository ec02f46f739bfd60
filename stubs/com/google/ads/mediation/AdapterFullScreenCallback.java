// Stand-in for the ads adapter's full-screen content callback.
package com.google.ads.mediation;

import interstitial.FullScreenAdLoadCallback;

public final class AdapterFullScreenCallback {
  public final FullScreenAdLoadCallback loadCallback;

  public AdapterFullScreenCallback(FullScreenAdLoadCallback loadCallback) {
    this.loadCallback = loadCallback;
  }
}
