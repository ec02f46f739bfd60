/*
 * Node provider that reuses NodeProviderDelegate but overrides the extra-data hook, so no extra
 * data is added to any node; the override only touches the helper.
 */
package R;

import app.bridge.CallbackAdapter;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ExtraDataNodeProvider extends NodeProviderDelegate {
    public ExtraDataNodeProvider(CallbackAdapter helper) {
        super(helper);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String extraDataKey, Bundle arguments) {
        this.helper.getClass();
    }
}
