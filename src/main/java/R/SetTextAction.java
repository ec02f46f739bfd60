/*
 * Empty abstract ActionArguments subtype, used as the argument class for action id 2097152.
 */
package R;

public abstract class SetTextAction extends command.ActionArguments {
}
