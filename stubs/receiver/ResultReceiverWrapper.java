// Stand-in for the media library's result receiver (android.support.v4.os.ResultReceiver) over the platform one.
package receiver;

import android.os.Bundle;
import android.os.ResultReceiver;

public final class ResultReceiverWrapper {
    private final ResultReceiver receiver;

    public ResultReceiverWrapper(ResultReceiver receiver) {
        this.receiver = receiver;
    }

    public void send(int resultCode, Bundle resultData) {
        receiver.send(resultCode, resultData);
    }
}
