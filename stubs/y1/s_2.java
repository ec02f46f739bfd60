// Stand-in for the billing wrapper's holder of the billing data source (a).
package y1;

public class s_2 {
    public final p_2 a;

    public s_2(p_2 a) {
        this.a = a;
    }
}
