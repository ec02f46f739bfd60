// Stand-in for the pooled-object type that ObjectPool (AndroidX core's Pools.SimplePool) holds.
package pooled;

public interface PooledObject {
}
