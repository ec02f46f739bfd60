// Stand-in for the cast framework's additional session provider (SessionProvider).
package com.google.android.gms.internal.cast;

public abstract class SessionProvider {
}
