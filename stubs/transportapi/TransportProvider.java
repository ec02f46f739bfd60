// Stand-in for the transport library's transport factory interface.
package transportapi;

public interface TransportProvider {
}
