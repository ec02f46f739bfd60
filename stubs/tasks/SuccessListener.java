// Stand-in for the tasks library's success listener.
package tasks;

public interface SuccessListener {
    void onResult(Object result);
}
