// Stand-in for a library's keyed lists store: each key's list replaced by the one handed over.
package h5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class KeyedLists {
    public final Map<String, List<Object>> a = new HashMap<>();

    public synchronized void h(String key, List<?> list) {
        a.put(key, new ArrayList<>(list));
    }
}
