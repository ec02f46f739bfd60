// Stand-in for the tasks library's completion listener.
package tasks;

public interface CompleteListener {
    void onComplete(Task task);
}
