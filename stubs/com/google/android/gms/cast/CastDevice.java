// Stand-in for the cast library's receiver device (CastDevice); D is its friendly name.
package com.google.android.gms.cast;

public class CastDevice {
    public final String D;

    public CastDevice(String name) {
        D = name;
    }
}
