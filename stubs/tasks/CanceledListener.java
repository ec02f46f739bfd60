// Stand-in for the tasks library's cancellation listener.
package tasks;

public interface CanceledListener {
    void signal();
}
