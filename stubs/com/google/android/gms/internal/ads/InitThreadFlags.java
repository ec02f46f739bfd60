// Stand-in for the ads SDK's initialization-thread flags (off: initialize on the calling thread).
package com.google.android.gms.internal.ads;

public final class InitThreadFlags {
  public static final InitThreadFlags a = new InitThreadFlags();
  public static final InitThreadFlags b = new InitThreadFlags();
  public Object value = Boolean.FALSE;

  public Object s() {
    return value;
  }
}
