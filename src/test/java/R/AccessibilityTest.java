/*
 * Robolectric tests for three helpers in package R. AccessibilityActionCompat is checked for
 * equality, ids and toString. AutoCompleteAccessibilityListener is checked for hiding a read-only
 * dropdown's icon from accessibility under touch exploration. BackInvokedCompat is checked for
 * registering a back callback and reading a messenger from an intent extra.
 */
package R;

import static org.junit.Assert.*;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.widget.AutoCompleteTextView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import backpress.BackInvokedHandler;
import dropdown.DropdownIconDelegate;
import holder.ValueHolder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityTest {
    @Test
    public void actionsCompareByTheWrappedActionAndNameThemselves() {
        AccessibilityActionCompat click = AccessibilityActionCompat.actionClick;
        // It is built from the platform ACTION_CLICK with a different id, 99. It still equals
        // actionClick and has the same hash, so the id argument takes no part in equality.
        var platformClick = new AccessibilityActionCompat(AccessibilityAction.ACTION_CLICK, 99, null, null, null);
        // 16 is the platform ACTION_CLICK id.
        assertEquals(16, click.getId());
        assertEquals(android.R.id.accessibilityActionScrollUp, AccessibilityActionCompat.scrollUp.getId());
        assertEquals(click, platformClick);
        assertEquals(click.hashCode(), platformClick.hashCode());
        assertNotEquals(click, AccessibilityActionCompat.actionFocus);
        // A standard action prints its ACTION_ constant name. An action with no wrapped platform
        // action but with a label prints that label, as Play shows.
        assertEquals("AccessibilityActionCompat: ACTION_CLICK", click.toString());
        assertEquals("AccessibilityActionCompat: ACTION_SCROLL_UP", AccessibilityActionCompat.scrollUp.toString());
        assertEquals("AccessibilityActionCompat: ACTION_COLLAPSE", AccessibilityActionCompat.actionCollapse.toString());
        assertEquals("AccessibilityActionCompat: Play", new AccessibilityActionCompat(null, 0x7f0b0001, "Play", null, null).toString());
    }

    @Test
    public void touchExplorationHidesTheIconOfAReadOnlyDropdown() {
        Context context = RuntimeEnvironment.getApplication();
        var text = new AutoCompleteTextView(context);
        // TYPE_NULL makes the field non-editable, which is the read-only case under test.
        text.setInputType(InputType.TYPE_NULL);
        var icon = new View(context);
        var holder = new ValueHolder(new DropdownIconDelegate(text, icon));
        var listener = new AutoCompleteAccessibilityListener(holder);
        // Two listeners over the same holder are equal.
        assertEquals(listener, new AutoCompleteAccessibilityListener(holder));

        // Turning touch exploration on sets the icon to NO, and turning it off restores YES.
        listener.onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, icon.getImportantForAccessibility());
        listener.onTouchExplorationStateChanged(false);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, icon.getImportantForAccessibility());
        // an editable field leaves the icon alone
        text.setInputType(InputType.TYPE_CLASS_TEXT);
        listener.onTouchExplorationStateChanged(true);
        // The icon already held YES from the step before, so this checks that nothing changed it.
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, icon.getImportantForAccessibility());
    }

    @Test
    public void backCallbackIsRegisteredAtOverlayPriorityAndTheMessengerIsRead() {
        List<Object> registered = new ArrayList<>();
        // The fake dispatcher appends the priority and callback of each registration, so the
        // expected list checks both arguments and that exactly one registration happened.
        var dispatcher = new OnBackInvokedDispatcher() {
            @Override
            public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback callback) {
                registered.addAll(List.of(priority, callback));
            }

            @Override
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback callback) {
            }
        };
        // A no-op handler is enough, because only its identity is compared.
        BackInvokedHandler handler = () -> { };
        BackInvokedCompat.registerBackCallback(dispatcher, handler);
        assertEquals(List.of(OnBackInvokedDispatcher.PRIORITY_OVERLAY, handler), registered);

        var messenger = new Messenger(new Handler(Looper.getMainLooper()));
        // The messenger is read from the ClientCallbackMessenger extra, and an intent without that
        // extra gives null.
        assertEquals(messenger, BackInvokedCompat.getClientCallbackMessenger(new Intent().putExtra("ClientCallbackMessenger", messenger)));
        assertNull(BackInvokedCompat.getClientCallbackMessenger(new Intent()));
    }
}
