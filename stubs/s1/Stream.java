// Stand-in for the stream library's lazy stream (Stream): of, filter, map, toList.
package s1;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class Stream {
    public final Iterator A;

    public Stream(Iterator iterator) {
        A = iterator;
    }

    // A bundle streams its values; no bundle is an empty stream.
    public static Stream b(Bundle bundle) {
        ArrayList<Object> values = new ArrayList<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) values.add(bundle.get(key));
        }
        return new Stream(values.iterator());
    }

    public static Stream b(Iterable iterable) {
        // A null iterable gives an empty stream here. The library's of throws NullPointerException
        // for null and leaves that case to ofNullable.
        return new Stream(iterable == null ? Collections.emptyIterator() : iterable.iterator());
    }

    public Stream a(Predicate predicate) {
        return new Stream(new v1.ObjFilter(A, predicate));
    }

    public Stream a(Mapping mapping) {
        return new Stream(new Iterator() {
            public boolean hasNext() {
                return A.hasNext();
            }

            public Object next() {
                return mapping.apply(A.next());
            }
        });
    }

    public ArrayList c() {
        ArrayList list = new ArrayList();
        while (A.hasNext()) list.add(A.next());
        return list;
    }
}
