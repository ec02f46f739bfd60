// Stand-in for the ads SDK's interstitial load callback (InterstitialAdLoadCallback).
package interstitial;

import adapi.AdError;

public abstract class FullScreenAdLoadCallback {
  public abstract void onAdFailedToLoad(AdError error);

  public abstract void onAdLoaded(Object ad);
}
