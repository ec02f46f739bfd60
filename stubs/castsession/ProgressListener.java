// Stand-in for the cast library's media-request progress listener.
package castsession;

public interface ProgressListener {
    void onRequestProgress(String requestId, long originalId, int statusCode, long newId, long currentTime);
}
