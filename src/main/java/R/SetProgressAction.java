/*
 * Empty abstract ActionArguments subtype, used as the argument class for the set-progress action.
 */
package R;

public abstract class SetProgressAction extends command.ActionArguments {
}
