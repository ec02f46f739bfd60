// Stand-in for the tasks library's completion source (TaskCompletionSource): set once with a result or an error.
package a5;

public final class TaskCompletionSource {
    public Object a;
    public Exception b;
    public boolean c;

    public synchronized void j(Object result) {
        complete();
        a = result;
    }

    public synchronized void k(Exception error) {
        complete();
        b = error;
    }

    private void complete() {
        if (c) throw new IllegalStateException("Task is already complete");
        c = true;
        notifyAll();
    }
}
