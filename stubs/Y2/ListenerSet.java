// Stand-in for the player library's listener set (ListenerSet): sends each event to every listener.
package Y2;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }

    public final CopyOnWriteArraySet<Object> a = new CopyOnWriteArraySet<>();
    public int b = -1;

    public void e(int eventFlag, Event event) {
        b = eventFlag;
        for (Object listener : a) event.invoke(listener);
    }
}
