// Stand-in for the ads SDK's interstitial ad (InterstitialAd).
package interstitial;

import android.app.Activity;

public abstract class FullScreenAd {
  public abstract void show(Activity activity);
}
