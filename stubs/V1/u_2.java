// Stand-in for the transport library's transport (TransportImpl): its context.
package V1;

public final class u_2 {
    public final j a;

    public u_2(j context) {
        a = context;
    }
}
