package resources;

/**
 * Anchor for art shipped on the class path: image paths that are not URLs resolve next to it.
 */
public final class ResourceAnchor {
    private ResourceAnchor() {
    }
}
