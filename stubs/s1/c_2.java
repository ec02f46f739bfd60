// Stand-in for the stream library's lazy stream (Stream): of, filter, map, toList.
package s1;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class c_2 {
    public final Iterator A;

    public c_2(Iterator iterator) {
        A = iterator;
    }

    // A bundle streams its values; no bundle is an empty stream.
    public static c_2 b(Bundle bundle) {
        ArrayList<Object> values = new ArrayList<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) values.add(bundle.get(key));
        }
        return new c_2(values.iterator());
    }

    public static c_2 b(Iterable iterable) {
        return new c_2(iterable == null ? Collections.emptyIterator() : iterable.iterator());
    }

    public c_2 a(Predicate predicate) {
        return new c_2(new v1.c_2(A, predicate));
    }

    public c_2 a(Mapping mapping) {
        return new c_2(new Iterator() {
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
