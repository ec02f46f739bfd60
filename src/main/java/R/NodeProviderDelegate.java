/*
 * Accessibility node provider that forwards every virtual-view request to a CallbackAdapter.
 * Lookups return the info of the NodeInfoHolder that the helper returns, or null when the helper
 * has none. Actions go straight to the helper's performAccessibilityAction, and its result is
 * returned unchanged.
 */
package R;

import app.bridge.CallbackAdapter;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class NodeProviderDelegate extends AccessibilityNodeProvider {
    public final CallbackAdapter helper;

    public NodeProviderDelegate(CallbackAdapter helper) {
        this.helper = helper;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoHolder node = this.helper.getLayoutItem(virtualViewId);
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        this.helper.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        NodeInfoHolder node = this.helper.getItemOrNull(focus);
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.helper.performAccessibilityAction(virtualViewId, action, arguments);
    }
}
