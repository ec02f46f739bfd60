// Stand-in for a library factory that copies a state into a snapshot.
package snapshot;

public interface SnapshotFactory {
    Object copy();
}
