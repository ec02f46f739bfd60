// Stand-in for Play services' parcel helper that writes a binder into a request parcel.
package com.google.android.gms.internal.cast;

import android.os.IBinder;
import android.os.Parcel;

public class ParcelWriter {
    public static void d(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
