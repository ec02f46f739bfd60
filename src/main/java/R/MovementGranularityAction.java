/*
 * Empty abstract ActionArguments subtype, used as the argument class for action ids 256 and 512.
 */
package R;

public abstract class MovementGranularityAction extends command.ActionArguments {
}
