// Stand-in for the ads SDK's binder wrapper of a full-screen content callback.
package adsclient;

import com.google.ads.mediation.d_2;

public final class FullScreenCallbackBridge {
  public final d_2 callback;

  public FullScreenCallbackBridge(d_2 callback) {
    this.callback = callback;
  }
}
