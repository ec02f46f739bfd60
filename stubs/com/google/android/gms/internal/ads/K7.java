// Stand-in for the ads SDK's initialization-thread flags (off: initialize on the calling thread).
package com.google.android.gms.internal.ads;

public final class K7 {
  public static final K7 a = new K7();
  public static final K7 b = new K7();
  public Object value = Boolean.FALSE;

  public Object s() {
    return value;
  }
}
