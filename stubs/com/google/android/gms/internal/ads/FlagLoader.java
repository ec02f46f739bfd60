// Stand-in for the ads SDK's flag loader.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.ClientSettings;

public final class FlagLoader {
  public static final String za = "gads:init:init_on_bg_thread";

  public static void a(Context context) {
    ClientSettings.instance.flags.put(za, context.getSharedPreferences("google_ads_flags", 0).getBoolean(za, true));
  }
}
