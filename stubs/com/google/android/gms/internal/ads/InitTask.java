// Stand-in for the ads SDK's task that initializes it off the calling thread.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.MobileAdsSetup;

public class InitTask implements Runnable {
  private final MobileAdsSetup setup;
  private final Context context;

  public InitTask(MobileAdsSetup setup, Context context, int kind, boolean flag) {
    this.setup = setup;
    this.context = context;
  }

  @Override
  public void run() {
    setup.initialize(context);
  }
}
