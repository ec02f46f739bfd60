/*
 * Empty abstract ActionArguments subtype, used as the argument class for the scroll-to-position
 * action.
 */
package R;

public abstract class ScrollToPositionAction extends command.ActionArguments {
}
