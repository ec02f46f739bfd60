// Stand-in for Play services' call status (Status); A_3 is the status code.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public class Status {
    public final int A_3;
    public final String message;
    public final PendingIntent resolution;

    public Status(int code, String message, PendingIntent resolution, Object connectionResult) {
        A_3 = code;
        this.message = message;
        this.resolution = resolution;
    }
}
