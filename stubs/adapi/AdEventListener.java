// Stand-in for the ads SDK's banner listener (AdListener).
package adapi;

public abstract class AdEventListener {
  public abstract void onAdFailedToLoad(AdError error);

  public abstract void onAdLoaded();
}
