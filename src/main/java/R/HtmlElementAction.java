/*
 * Empty abstract ActionArguments subtype, used as the argument class for action ids 1024 and 2048.
 */
package R;

public abstract class HtmlElementAction extends command.ActionArguments {
}
