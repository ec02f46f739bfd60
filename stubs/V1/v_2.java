// Stand-in for the transport library's runtime (TransportRuntime): the shared uploader.
package V1;

public final class v_2 {
    private static v_2 instance;
    public final Uploader d = new Uploader();

    public static synchronized v_2 a() {
        if (instance == null) instance = new v_2();
        return instance;
    }
}
