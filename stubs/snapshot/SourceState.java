// Stand-in for a library state object that has a parent state and copyable values.
package snapshot;

import java.util.HashMap;

public class SourceState {
    public final SourceState parent;
    public final HashMap<String, Object> values = new HashMap<>();

    public SourceState(SourceState parent) {
        this.parent = parent;
    }
}
