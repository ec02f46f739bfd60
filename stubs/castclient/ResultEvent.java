// Stand-in for the cast library's media-request result (status and the kind of outcome).
package castclient;

import com.google.android.gms.common.api.Status;

public class ResultEvent {
    public final Status status;
    public final int kind;

    public ResultEvent(Status status, int kind) {
        this.status = status;
        this.kind = kind;
    }
}
