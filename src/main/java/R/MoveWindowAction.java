/*
 * Empty abstract ActionArguments subtype, used as the argument class for the move-window action.
 */
package R;

public abstract class MoveWindowAction extends command.ActionArguments {
}
