// Stand-in for the ads adapter's full-screen content callback.
package com.google.ads.mediation;

import interstitial.FullScreenAdLoadCallback;

public final class d_2 {
  public final FullScreenAdLoadCallback loadCallback;

  public d_2(FullScreenAdLoadCallback loadCallback) {
    this.loadCallback = loadCallback;
  }
}
