/*
 * Touch-exploration listener that, for a non-editable auto-complete field, hides its dropdown icon
 * from accessibility services while exploration is on and shows it again when exploration is off.
 */
package R;

import holder.ValueHolder;

import viewstate.ViewRegistry;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import java.util.WeakHashMap;

public final class AutoCompleteAccessibilityListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ValueHolder host;

    public AutoCompleteAccessibilityListener(ValueHolder host) {
        this.host = host;
    }

    /**
     * Equality and hash follow the wrapped holder, so two listeners over the same holder match
     * each other in sets and listener lists.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoCompleteAccessibilityListener)) {
            return false;
        }
        return this.host.equals(((AutoCompleteAccessibilityListener) obj).host);
    }

    @Override
    public final int hashCode() {
        return this.host.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // host.value must hold a DropdownIconDelegate, or this cast fails.
        dropdown.DropdownIconDelegate delegate = (dropdown.DropdownIconDelegate) this.host.value;
        AutoCompleteTextView autoCompleteTextView = delegate.autoCompleteTextView;
        // Nothing changes when the delegate has no text view or when the field is editable.
        if (autoCompleteTextView == null || textfield.TextFieldUtils.isEditable(autoCompleteTextView)) {
            return;
        }
        // Read only so that the registry class is initialised
        WeakHashMap views = ViewRegistry.views;
        // With touch exploration on, the icon gets 2 (IMPORTANT_FOR_ACCESSIBILITY_NO); with it
        // off, it gets 1 (YES).
        delegate.iconView.setImportantForAccessibility(enabled ? 2 : 1);
    }
}
