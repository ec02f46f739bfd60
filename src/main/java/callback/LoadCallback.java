package callback;

/**
 * Told once a music load has finished: true when the catalogue is loaded.
 */
public interface LoadCallback {
    void onLoaded(boolean success);
}
