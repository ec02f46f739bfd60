// Stand-in for Dagger's dispatching injector (DispatchingAndroidInjector): injects an object by its class.
package a5;

import app.injection.ObjectInjector;

import java.util.Map;

public final class DispatchingAndroidInjector {
    public Object A_3;
    private final Map<Class<?>, ObjectInjector> injectors;

    public DispatchingAndroidInjector(Map<Class<?>, ObjectInjector> injectors) {
        this.injectors = injectors;
    }

    public void l(Object instance) {
        ObjectInjector injector = injectors.get(instance.getClass());
        if (injector == null) {
            throw new IllegalArgumentException("No injector bound for " + instance.getClass().getName());
        }
        injector.inject(instance);
    }
}
