// Stand-in for the components library's provider (Provider).
package y5;

public interface b_2 {
    Object get();
}
