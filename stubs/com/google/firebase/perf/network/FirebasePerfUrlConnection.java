// Stand-in for Firebase Performance's URL-connection instrumentation; it records nothing and hands the connection back.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
