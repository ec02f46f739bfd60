// Stand-in for the transport library's transport (TransportImpl): its context.
package V1;

public final class TransportImpl {
    public final j a;

    public TransportImpl(j context) {
        a = context;
    }
}
