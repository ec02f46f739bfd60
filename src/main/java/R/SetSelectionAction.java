/*
 * Empty abstract ActionArguments subtype, used as the argument class for action id 131072.
 */
package R;

public abstract class SetSelectionAction extends command.ActionArguments {
}
