// Stand-in for the billing repository the screens use: b holds the billing data source, connected on creation.
package y1;

public class t_2 {
    public final s_2 b = new s_2(new p_2());

    public t_2() {
        b.a.connect();
    }
}
