// Stand-in for the stream library's filtering iterator (ObjFilter).
package v1;

import java.util.Iterator;
import java.util.NoSuchElementException;
import s1.Predicate;

public final class ObjFilter implements Iterator {
    private final Iterator source;
    private final Predicate predicate;
    private boolean ready;
    private Object next;

    public ObjFilter(Iterator source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public boolean hasNext() {
        while (!ready && source.hasNext()) {
            next = source.next();
            ready = predicate.test(next);
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        ready = false;
        return next;
    }
}
