// Stand-in for the media library's session under its short name (MediaSessionCompat).
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;

public final class A_2 extends MediaSessionCompat {
    public A_2(Context context, String tag, ComponentName mediaButtonReceiver, PendingIntent mediaButtonIntent) {
        super(context, tag);
    }
}
