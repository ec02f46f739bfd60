package controls;

/** Marks the now-playing bar, the view that its control listeners act for. */
public interface ControlsListener {
}
