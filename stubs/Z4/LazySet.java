// Stand-in for the components library's lazy set (LazySet): providers queued until the set is resolved.
package Z4;

import java.util.HashSet;
import java.util.Set;

public final class LazySet {
    public final Set<y5.ComponentProvider> a = new HashSet<>();
    public volatile Set<Object> b;
}
