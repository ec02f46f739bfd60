// Stand-in for the components library's optional provider (OptionalProvider): provided once, handlers told.
package Z4;

import y5.DeferredHandler;
import y5.ComponentProvider;

public final class OptionalProvider {
    public static final ComponentProvider d = () -> null;
    public DeferredHandler a;
    public volatile ComponentProvider b;

    public OptionalProvider(DeferredHandler handler, ComponentProvider provider) {
        a = handler;
        b = provider;
    }
}
