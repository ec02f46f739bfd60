// Stand-in for the ads SDK's remote interstitial interface.
package adsclient;

import android.os.RemoteException;

public final class RemoteInterstitial {
  public FullScreenCallbackBridge callback;

  public void setFullScreenCallback(FullScreenCallbackBridge callback) throws RemoteException {
    this.callback = callback;
  }
}
