// Stand-in for the media library's item or search result sent through a result receiver (MediaBrowserServiceCompat.Result for getItem/search).
package app.session;

import receiver.ResultReceiverWrapper;

public final class ReceiverResult extends BrowseResult {
    private final ResultReceiverWrapper receiver;
    private final int kind;

    public ReceiverResult(String id, ResultReceiverWrapper receiver, int kind) {
        super(id, null);
        this.receiver = receiver;
        this.kind = kind;
    }

    public void sendResult(Object result) {
        d(result);
    }

    @Override
    void send(Object result) {
        boolean notImplemented = (flags & (kind == 0 ? 2 : 4)) != 0;
        receiver.send(notImplemented ? -1 : 0, null);
    }
}
