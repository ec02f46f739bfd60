// Stand-in for a material-library task posted to a view (kind 27: start the back orchestrator).
package B0;

import k3.MaterialBackOrchestrator;

public final class ViewTask implements Runnable {
    public final Object target;
    public final int kind;

    public ViewTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 27) {
            ((MaterialBackOrchestrator) target).a();
        }
    }
}
