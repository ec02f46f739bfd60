// Stand-in for the ads SDK's binder wrapper of a full-screen content callback.
package adsclient;

import com.google.ads.mediation.AdapterFullScreenCallback;

public final class FullScreenCallbackBridge {
  public final AdapterFullScreenCallback callback;

  public FullScreenCallbackBridge(AdapterFullScreenCallback callback) {
    this.callback = callback;
  }
}
