// Stand-in for AndroidX core's node-info wrapper (AccessibilityNodeInfoCompat): the wrapped node and the action names.
package R;

import android.view.accessibility.AccessibilityNodeInfo;

import java.lang.reflect.Field;

public final class NodeInfoHolder {
    public final AccessibilityNodeInfo info;

    public NodeInfoHolder(AccessibilityNodeInfo info) {
        this.info = info;
    }

    /**
     * Reads the running platform's action fields, so actions it lacks give ACTION_UNKNOWN;
     * androidx uses a fixed table.
     */
    public static String actionName(int id) {
        for (Field field : AccessibilityNodeInfo.AccessibilityAction.class.getFields()) {
            try {
                if (field.getType() == AccessibilityNodeInfo.AccessibilityAction.class
                        && ((AccessibilityNodeInfo.AccessibilityAction) field.get(null)).getId() == id) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return "ACTION_UNKNOWN";
    }
}
