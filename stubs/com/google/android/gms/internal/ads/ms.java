// Stand-in for the player library's audio event dispatcher (AudioRendererEventListener.EventDispatcher): its listener.
package com.google.android.gms.internal.ads;

public final class ms {
    public final Object B;

    public ms(Object listener) {
        B = listener;
    }
}
