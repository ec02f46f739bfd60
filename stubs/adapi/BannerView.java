// Stand-in for the ads SDK's banner view (AdView), with no ad server: a load fills it with a local placeholder.
package adapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class BannerView extends FrameLayout {
  private BannerSize adSize;
  private String adUnitId;
  private AdEventListener listener;

  public BannerView(Context context) {
    super(context);
  }

  public void setAdSize(BannerSize adSize) {
    this.adSize = adSize;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdEventListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdLoadRequest request) {
    removeAllViews();
    NetworkInfo network = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    // The ads SDK throws IllegalStateException when the size or unit id is unset; this stub
    // instead reports error 1 to the listener, synchronously.
    if (adSize == null || adUnitId == null || adUnitId.isEmpty()) {
      listener.onAdFailedToLoad(new AdError("1", "Invalid request: no ad size or ad unit id"));
    } else if (network == null || !network.isConnected()) {
      listener.onAdFailedToLoad(new AdError("2", "Network error"));
    } else {
      TextView creative = new TextView(getContext());
      creative.setText("Ad");
      creative.setGravity(Gravity.CENTER);
      creative.setBackgroundColor(0xFFDDDDDD);
      addView(creative, new LayoutParams(-1, adSize.getHeightInPixels(getContext())));
      listener.onAdLoaded();
    }
  }
}
