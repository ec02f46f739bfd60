// Stand-in for the ads SDK's initialization-complete listener.
package com.google.android.gms.internal.ads;

import adsclient.MobileAdsSetup;

public final class InitCompleteListener {
  private final MobileAdsSetup setup;

  public InitCompleteListener(MobileAdsSetup setup, int kind) {
    this.setup = setup;
  }

  public void a() {
    synchronized (setup.lock) {
      setup.initializing = false;
      setup.initialized = true;
    }
  }
}
