// Stand-in for the transport library's runtime (TransportRuntime): the shared uploader.
package V1;

public final class TransportRuntime {
    private static TransportRuntime instance;
    public final Uploader d = new Uploader();

    public static synchronized TransportRuntime a() {
        if (instance == null) instance = new TransportRuntime();
        return instance;
    }
}
