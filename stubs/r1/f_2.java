// Stand-in for the billing library's offer details: a holds its pricing phases (a.a the list).
package r1;

import java.util.List;

public class f_2 {
    public final Phases a;

    public f_2(List<e_2> phases) {
        a = new Phases(phases);
    }

    public static class Phases {
        public final List<e_2> a;

        Phases(List<e_2> a) {
            this.a = a;
        }
    }
}
