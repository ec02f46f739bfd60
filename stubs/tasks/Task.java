// Stand-in for the tasks library's Task: completes once, with a result, an exception or cancellation; completion listeners run on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public class Task {
    public boolean complete, canceled;
    Object result;
    Exception exception;
    final List<CompleteListener> listeners = new ArrayList<>();

    public synchronized Task addListener(CompleteListener listener) {
        listeners.add(listener);
        if (complete) {
            flush();
        }
        return this;
    }

    synchronized void flush() {
        Handler main = new Handler(Looper.getMainLooper());
        for (CompleteListener listener : listeners) {
            main.post(() -> listener.onComplete(this));
        }
        listeners.clear();
    }

    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public Exception getException() {
        return exception;
    }

    public Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            // Wraps the failure in a plain RuntimeException, whereas the tasks library throws its
            // RuntimeExecutionException here.
            throw new RuntimeException(exception);
        }
        return result;
    }
}
