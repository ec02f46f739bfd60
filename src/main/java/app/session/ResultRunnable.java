/*
 * Task that answers a browser client's single-item or search request. It looks up the client's
 * ConnectionRecord in the BrowserService by the binder of the client's messenger, and warns and
 * stops when none is registered. Otherwise it sends a null result through a ReceiverResult built
 * from the caller's ResultReceiverWrapper. After sending, it checks that the result is done and
 * throws IllegalStateException if it is not.
 */
package app.session;

import android.os.Bundle;
import android.os.Messenger;
import android.util.Log;

import binder.BinderHandler;
import callback.MessengerCallbacks;
import receiver.ResultReceiverWrapper;

public final class ResultRunnable implements Runnable {
    public final int type;
    public final BinderHandler connection;
    public final MessengerCallbacks loopback;
    /**
     * Holds the item id for an item request and the search query for a search.
     */
    public final String mediaId;
    public final ResultReceiverWrapper result;

    /**
     * Builds a search task (type 1); the extras bundle is not kept.
     */
    public ResultRunnable(BinderHandler connection, MessengerCallbacks loopback, String mediaId, Bundle bundle, ResultReceiverWrapper result) {
        this.type = 1;
        this.connection = connection;
        this.loopback = loopback;
        this.mediaId = mediaId;
        this.result = result;
    }

    /**
     * Builds a single-item task (type 0).
     */
    public ResultRunnable(BinderHandler connection, MessengerCallbacks loopback, String mediaId, ResultReceiverWrapper result) {
        this.type = 0;
        this.connection = connection;
        this.loopback = loopback;
        this.mediaId = mediaId;
        this.result = result;
    }

    @Override
    public final void run() {
        // type 0 loads a single media item, any other value runs a search
        switch (this.type) {
            case 0:
                // Records are keyed by binder, so a lookup through a new Messenger for the same
                // client still matches; a missing key yields null.
                ConnectionRecord record = (ConnectionRecord) ((BrowserService) this.connection.service).connections.getOrDefault(((Messenger) this.loopback.messenger).getBinder(), null);
                String id = this.mediaId;
                if (record == null) {
                    Log.w("MBServiceCompat", "getMediaItem for callback that isn't registered id=" + id);
                    return;
                } else {
                    ((BrowserService) this.connection.service).getClass();
                    ReceiverResult itemResult = new ReceiverResult(id, this.result, 0);
                    itemResult.flags = 2;
                    // Sends null as the item, so the client always receives an empty result for
                    // this id.
                    itemResult.sendResult(null);
                    // The result must be finished once sendResult returns; otherwise the exception
                    // below reports the id.
                    if (itemResult.isDone()) {
                        return;
                    }
                    throw new IllegalStateException("onLoadItem must call detach() or sendResult() before returning for id=" + id);
                }
            default:
                ConnectionRecord searchRecord = (ConnectionRecord) ((BrowserService) this.connection.service).connections.getOrDefault(((Messenger) this.loopback.messenger).getBinder(), null);
                String query = this.mediaId;
                if (searchRecord == null) {
                    Log.w("MBServiceCompat", "search for callback that isn't registered query=" + query);
                    return;
                } else {
                    ((BrowserService) this.connection.service).getClass();
                    ReceiverResult searchResult = new ReceiverResult(query, this.result, 1);
                    searchResult.flags = 4;
                    searchResult.sendResult(null);
                    if (searchResult.isDone()) {
                        return;
                    }
                    throw new IllegalStateException("onSearch must call detach() or sendResult() before returning for query=" + query);
                }
        }
    }
}
