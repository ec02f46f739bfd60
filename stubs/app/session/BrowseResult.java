// Stand-in for the media library's pending browse result (MediaBrowserServiceCompat.Result): d sends, a detaches for a later send.
package app.session;

import android.media.browse.MediaBrowser;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaBrowserCompat$MediaItem;

import java.util.ArrayList;
import java.util.List;

public class BrowseResult {
    public final Object id;
    public int flags;
    private final MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result;
    private boolean detached;
    private boolean sent;

    public BrowseResult(Object id, MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result) {
        this.id = id;
        this.result = result;
    }

    /**
     * This stub has no sendError(), so there is no check for an earlier sendError() call, which
     * the library's detach() makes.
     */
    public final void a() {
        if (detached) {
            throw new IllegalStateException("detach() called when detach() had already been called for: " + id);
        }
        if (sent) {
            throw new IllegalStateException("detach() called when sendResult() had already been called for: " + id);
        }
        detached = true;
        result.detach();
    }

    public final void d(Object items) {
        if (sent) {
            throw new IllegalStateException("sendResult() called when either sendResult() or sendError() had already been called for: " + id);
        }
        sent = true;
        send(items);
    }

    public final boolean isDone() {
        return detached || sent;
    }

    void send(Object items) {
        ArrayList<MediaBrowser.MediaItem> list = null;
        if (items != null) {
            list = new ArrayList<>();
            for (Object item : (List<?>) items) {
                list.add(((MediaBrowserCompat$MediaItem) item).toMediaItem());
            }
        }
        result.sendResult(list);
    }
}
