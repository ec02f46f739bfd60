// Stand-in for the player library's audio event dispatcher (AudioRendererEventListener.EventDispatcher): its listener.
package com.google.android.gms.internal.ads;

public final class AudioEventDispatcher {
    public final Object B;

    public AudioEventDispatcher(Object listener) {
        B = listener;
    }
}
