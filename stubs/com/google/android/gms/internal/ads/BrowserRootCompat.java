// Stand-in for the media library's browser root (MediaBrowserServiceCompat.BrowserRoot).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class BrowserRootCompat {
    public final String mRootId;
    public final Bundle mExtras;

    public BrowserRootCompat(String rootId, Bundle extras) {
        mRootId = rootId;
        mExtras = extras;
    }
}
