// Stand-in for AndroidX core's accessibility command arguments (AccessibilityViewCommand.CommandArguments).
package command;

public abstract class ActionArguments {
}
