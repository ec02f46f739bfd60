// Stand-in for the tasks library's continuation: maps a finished task to a result or another task.
package tasks;

public interface Continuation {
    Object handleTaskResult(Task task);
}
