// Stand-in for Play services' client holder: B the review client it was built with, C the app-set client.
package com.google.android.gms.internal.ads;

public class Kj {
    public Object B, C;

    public Kj(Object b) {
        B = b;
    }
}
