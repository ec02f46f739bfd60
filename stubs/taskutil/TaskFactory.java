// Stand-in for the tasks library's ready-made tasks (Tasks.forException).
package taskutil;

import tasks.CompleteCallback;
import tasks.Task;

public class TaskFactory {
    public static Task forException(Exception e) {
        CompleteCallback source = new CompleteCallback();
        source.setException(e);
        return source.task;
    }
}
