// Stand-in for the cast framework's session-manager listener (SessionManagerListener).
package castsession;

public interface SessionListener {
    void onSessionStarting(Session session);

    void onSessionStarted(Session session, String applicationId);

    void onSessionStartFailed(Session session, int error);

    /**
     * The framework's onSessionEnding takes only the session, and its onSessionResumeFailed takes
     * an int, not a String.
     */
    void onSessionEnding(Session session, int error);

    void onSessionEnded(Session session, int error);

    void onSessionStopped(Session session);

    void onSessionResumed(Session session, boolean wasSuspended);

    void onSessionResumeFailed(Session session, String error);

    void onSessionSuspended(Session session, int reason);
}
