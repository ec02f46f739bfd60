// Stand-in for the ads SDK's task that initializes it on the secondary executor.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.MobileAdsSetup;

public final class SecondaryInitTask extends InitTask {
  public SecondaryInitTask(MobileAdsSetup setup, Context context, int kind) {
    super(setup, context, kind, false);
  }
}
