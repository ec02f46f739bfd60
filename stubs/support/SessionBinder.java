// Stand-in for the media router's hook that binds the app's media session to the cast route.
package support;

public class SessionBinder {
    public static Object session;

    public static void attach(Object mediaSession) {
        session = mediaSession;
    }
}
