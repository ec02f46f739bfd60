// Stand-in for the transport library's transport (TransportImpl): its context.
package V1;

public final class TransportImpl {
    public final TransportContext a;

    public TransportImpl(TransportContext context) {
        a = context;
    }
}
