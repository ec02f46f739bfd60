// Stand-in for the components library's provider (Provider).
package y5;

public interface ComponentProvider {
    Object get();
}
