// Stand-in for the transport library's payload encoding (Encoding), named like "json".
package transportapi;

public class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
