// Stand-in for the material library's dropdown end-icon delegate (DropdownMenuEndIconDelegate): its text view and icon.
package dropdown;

import android.view.View;
import android.widget.AutoCompleteTextView;

public final class DropdownIconDelegate {
    public final AutoCompleteTextView autoCompleteTextView;
    public final View iconView;

    public DropdownIconDelegate(AutoCompleteTextView autoCompleteTextView, View iconView) {
        this.autoCompleteTextView = autoCompleteTextView;
        this.iconView = iconView;
    }
}
