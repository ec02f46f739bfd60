// Stand-in for the material library's text-field helper (EditTextUtils.isEditable).
package textfield;

import android.widget.EditText;

public final class TextFieldUtils {
    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != 0;
    }
}
