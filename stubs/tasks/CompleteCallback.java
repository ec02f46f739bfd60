// Stand-in for the tasks library's completion source (TaskCompletionSource): completes its task once.
package tasks;

public class CompleteCallback {
    public final Task task = new Task();

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception e) {
        complete(null, e);
    }

    void complete(Object result, Exception e) {
        if (task.complete) {
            throw new IllegalStateException("Task is already complete");
        }
        task.result = result;
        task.exception = e;
        task.complete = true;
        task.flush();
    }
}
