// Stand-in for the media library's record of a connected compat browser (MediaBrowserServiceCompat.ConnectionRecord).
package app.session;

import android.os.Bundle;

import callback.MessengerCallbacks;

public final class ConnectionRecord {
    public final String packageName;
    public final int uid;
    public final Bundle rootHints;
    public final MessengerCallbacks callbacks;

    public ConnectionRecord(String packageName, int uid, Bundle rootHints, MessengerCallbacks callbacks) {
        this.packageName = packageName;
        this.uid = uid;
        this.rootHints = rootHints;
        this.callbacks = callbacks;
    }
}
