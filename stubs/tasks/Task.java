// Stand-in for the tasks library's Task: completes once, with a result, an exception or cancellation.
package tasks;

import java.util.concurrent.CancellationException;

public class Task {
    public boolean complete, canceled;
    Object result;
    Exception exception;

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
            throw new RuntimeException(exception);
        }
        return result;
    }
}
