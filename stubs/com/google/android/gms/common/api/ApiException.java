// Stand-in for Play services' failed-call exception (ApiException); A is its status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status A;

    public ApiException(Status status) {
        super(status.A_3 + ": " + (status.message == null ? "" : status.message));
        A = status;
    }
}
