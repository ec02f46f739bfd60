// Stand-in for the player library's condition variable (ConditionVariable): opened when a release is done.
package M4;

public final class ConditionVariable {
    public boolean a;

    public synchronized void b() {
        a = true;
        notifyAll();
    }
}
