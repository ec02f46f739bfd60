// Stand-in for the crash library's non-fatal logging task holder: the controller it writes through.
package f5;

public final class q_2 {
    public final m_2 g;

    public q_2(m_2 controller) {
        g = controller;
    }
}
