// Stand-in for the components library's deferred handler (Deferred.DeferredHandler).
package y5;

public interface a_2 {
    void j(b_2 provider);
}
