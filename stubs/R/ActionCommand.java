// Stand-in for AndroidX core's accessibility view command (AccessibilityViewCommand).
package R;

public interface ActionCommand {
}
