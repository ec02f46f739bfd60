// Stand-in for Play services' client holder: B the review client it was built with, C the app-set client.
package com.google.android.gms.internal.ads;

public class ClientHolder {
    public Object B, C;

    public ClientHolder(Object b) {
        B = b;
    }
}
