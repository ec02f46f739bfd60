// Stand-in for AndroidX core's API 34 accessibility helper (AccessibilityNodeInfoCompat.Api34Impl).
package R;

import android.view.accessibility.AccessibilityNodeInfo;

public final class ApiLevel34Actions {
    public static Object scrollInDirection() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
