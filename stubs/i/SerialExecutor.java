// Stand-in for the core library's serial executor (SerialExecutor): runs tasks one at a time in order.
package i;

import app.music.TaskRunnable;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.add(new TaskRunnable(this, command, 22));
        if (active == null) a();
    }

    public synchronized void a() {
        active = tasks.poll();
        if (active != null) executor.execute(active);
    }
}
