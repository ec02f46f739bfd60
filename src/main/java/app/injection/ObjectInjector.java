package app.injection;

/**
 * Injects the dependencies of the given object.
 */
public interface ObjectInjector {

    /**
     * Takes Object, so an injector can accept instances of any class.
     */
    void inject(Object object);
}
