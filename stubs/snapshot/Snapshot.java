// Stand-in for a library snapshot: a copy of a state's values taken when it is made.
package snapshot;

import java.util.HashMap;

public class Snapshot {
    public final SourceState source;
    public final HashMap<String, Object> values;

    public Snapshot(SourceState source) {
        this.source = source;
        values = new HashMap<>(source.values);
    }
}
