package app.injection;

import a5.DispatchingAndroidInjector;

/**
 * Implemented by the application to provide the injector for its components.
 */
public interface HasAndroidInjector {
    /**
     * MusicService.onCreate throws if the application lacks this interface, and it rejects a null
     * result.
     */
    DispatchingAndroidInjector androidInjector();
}
