// Stand-in for a material-library task posted to a view (kind 27: start the back orchestrator).
package B0;

import k3.E_2;

public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 27) {
            ((E_2) target).a();
        }
    }
}
