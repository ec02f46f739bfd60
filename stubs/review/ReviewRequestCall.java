// Stand-in for the review request sent to the bound review service: it completes with the service's handle, or fails when none answered.
package review;

import android.os.IBinder;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.review.ReviewException;
import tasks.CompleteCallback;

public class ReviewRequestCall implements Runnable {
    final ReviewClient client;
    final CompleteCallback source;

    public ReviewRequestCall(ReviewClient client, CompleteCallback source, CompleteCallback tracked) {
        this.client = client;
        this.source = source;
    }

    @Override
    public void run() {
        IBinder service = client.connector.service;
        if (service != null && service.isBinderAlive()) {
            source.setResult(service);
        } else {
            source.setException(new ReviewException(new Status(-100, "Review Error(-100): the review service did not answer", null, null)));
        }
    }
}
