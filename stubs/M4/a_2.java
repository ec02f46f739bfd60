// Stand-in for the player library's condition variable (ConditionVariable): opened when a release is done.
package M4;

public final class a_2 {
    public boolean a;

    public synchronized void b() {
        a = true;
        notifyAll();
    }
}
