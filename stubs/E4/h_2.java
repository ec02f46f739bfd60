// Stand-in for the billing library's subscription-update parameters builder: c the replacement mode, b its flag.
package E4;

public class h_2 {
    public int c;
    public boolean b;

    public h_2(int kind) {
    }
}
