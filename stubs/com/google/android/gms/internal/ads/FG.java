// Stand-in for the media library's browser root (MediaBrowserServiceCompat.BrowserRoot).
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class FG {
    public final String mRootId;
    public final Bundle mExtras;

    public FG(String rootId, Bundle extras) {
        mRootId = rootId;
        mExtras = extras;
    }
}
