// Stand-in for the components library's deferred handler (Deferred.DeferredHandler).
package y5;

public interface DeferredHandler {
    void j(ComponentProvider provider);
}
