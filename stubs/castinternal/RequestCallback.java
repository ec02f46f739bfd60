// Stand-in for the cast library's media-request callback.
package castinternal;

public interface RequestCallback {
    void onRequestReplaced(String requestId, long originalId, long newId, long currentTime);

    void onRequestCompleted(String requestId, long originalId, int statusCode, RequestInfo requestInfo, long newId, long currentTime);
}
