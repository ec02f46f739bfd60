// Stand-in for the media library's session callback handler holder (MediaSessionCompat's callback handler).
package volume;

import android.os.Handler;

public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
