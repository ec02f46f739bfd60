/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with its id, an optional
 * ActionCommand and an optional argument class. The static initializer builds a fixed set of
 * standard actions once. Older actions are created from a single-bit id, so the constructor makes
 * a new platform action for them. Newer ones reuse the platform constant when the running SDK has
 * it, and otherwise fall back to an action built from the matching android.R.id resource. Equality
 * and hashing use only the wrapped platform object.
 */
package R;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Instances do not change after construction: all fields are final, and action is never left null
 * because a null argument is replaced by a newly built platform action.
 */
public final class AccessibilityActionCompat {
    /**
     * Shared instances that other code refers to by name; each is assigned exactly once in the
     * static block below.
     */
    public static final AccessibilityActionCompat actionFocus;
    public static final AccessibilityActionCompat actionClearFocus;
    public static final AccessibilityActionCompat actionClick;
    public static final AccessibilityActionCompat actionCollapse;
    public static final AccessibilityActionCompat actionDismiss;
    public static final AccessibilityActionCompat actionExpand;

    public static final AccessibilityActionCompat scrollBackward;
    public static final AccessibilityActionCompat scrollDown;
    public static final AccessibilityActionCompat scrollForward;
    public static final AccessibilityActionCompat scrollLeft;
    public static final AccessibilityActionCompat scrollRight;
    public static final AccessibilityActionCompat scrollUp;

    /**
     * The wrapped platform AccessibilityAction, typed as Object; getId and toString cast it back,
     * so it must always hold that type.
     */
    public final Object action;
    /**
     * Id as given to the constructor; toString looks up the action name from this value, not from
     * the wrapped action.
     */
    public final int actionId;
    /**
     * Optional command attached to the action; every instance built in this class passes null.
     */
    public final ActionCommand converter;
    /**
     * Argument class for actions that take arguments, for example MovementGranularityAction for
     * ids 256 and 512; null for actions without arguments.
     */
    public final Class<? extends command.ActionArguments> targetClass;

    static {
        // Ids 1 through 2097152 are successive powers of two, one bit each, matching the
        // platform's legacy integer action constants; the one-argument constructor wraps each in a
        // new platform action with no label.
        actionFocus = new AccessibilityActionCompat(1);
        actionClearFocus = new AccessibilityActionCompat(2);
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        actionClick = new AccessibilityActionCompat(16);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        // Actions that carry arguments pass their argument type: 256 and 512 share
        // MovementGranularityAction, and 1024 and 2048 share HtmlElementAction.
        new AccessibilityActionCompat(256, MovementGranularityAction.class);
        new AccessibilityActionCompat(512, MovementGranularityAction.class);
        new AccessibilityActionCompat(1024, HtmlElementAction.class);
        new AccessibilityActionCompat(2048, HtmlElementAction.class);
        scrollForward = new AccessibilityActionCompat(4096);
        scrollBackward = new AccessibilityActionCompat(8192);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        new AccessibilityActionCompat(131072, SetSelectionAction.class);
        actionCollapse = new AccessibilityActionCompat(524288);
        actionExpand = new AccessibilityActionCompat(262144);
        actionDismiss = new AccessibilityActionCompat(1048576);
        new AccessibilityActionCompat(2097152, SetTextAction.class);
        // On SDK 23 and later the platform constant is wrapped as is; on older devices the
        // argument is null, so the constructor builds a new action from the android.R.id resource
        // with a null label.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN : null, android.R.id.accessibilityActionShowOnScreen, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION : null, android.R.id.accessibilityActionScrollToPosition, (String) null, (ActionCommand) null, ScrollToPositionAction.class);
        scrollUp = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP : null, android.R.id.accessibilityActionScrollUp, (String) null, (ActionCommand) null, (Class) null);
        scrollLeft = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT : null, android.R.id.accessibilityActionScrollLeft, (String) null, (ActionCommand) null, (Class) null);
        scrollDown = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN : null, android.R.id.accessibilityActionScrollDown, (String) null, (ActionCommand) null, (Class) null);
        scrollRight = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT : null, android.R.id.accessibilityActionScrollRight, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK : null, android.R.id.accessibilityActionContextClick, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 24 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null, android.R.id.accessibilityActionSetProgress, (String) null, (ActionCommand) null, SetProgressAction.class);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, (String) null, (ActionCommand) null, MoveWindowAction.class);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, (String) null, (ActionCommand) null, (Class) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, (String) null, (ActionCommand) null, (Class) null);
        // On SDK 34 and later the object comes from ApiLevel34Actions.scrollInDirection() instead
        // of a platform field read here.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 34 ? ApiLevel34Actions.scrollInDirection() : null, android.R.id.accessibilityActionScrollInDirection, (String) null, (ActionCommand) null, (Class) null);
    }

    /**
     * Shortcut for single-bit ids: with no platform object, label, command or argument class, the
     * full constructor creates the action.
     */
    public AccessibilityActionCompat(int id) {
        this((Object) null, id, (String) null, (ActionCommand) null, (Class<? extends command.ActionArguments>) null);
    }

    /**
     * When obj is non-null it is stored as the action and label is ignored; when it is null, a new
     * AccessibilityAction(id, label) is created, so the stored action carries this id.
     */
    public AccessibilityActionCompat(Object obj, int id, String label, ActionCommand actionCommand, Class<? extends command.ActionArguments> cls) {
        this.actionId = id;
        this.converter = actionCommand;
        if (obj == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(id, label);
        } else {
            this.action = obj;
        }
        this.targetClass = cls;
    }

    /**
     * Reads the id from the wrapped platform action, not from actionId; for a reused platform
     * constant this is the constant's own id.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    /**
     * Two instances are equal when their wrapped platform actions are equal; actionId, converter
     * and targetClass are not compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object ownAction = this.action;
        Object otherAction = ((AccessibilityActionCompat) obj).action;
        if (ownAction == null) {
            if (otherAction != null) {
                return false;
            }
        } else if (!ownAction.equals(otherAction)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes only the wrapped action, which keeps hashCode consistent with equals; returns 0 for a
     * null action.
     */
    @Override
    public final int hashCode() {
        Object obj = this.action;
        return obj != null ? obj.hashCode() : 0;
    }

    /**
     * Produces "AccessibilityActionCompat: " followed by the name NodeInfoHolder gives for
     * actionId. If that name is ACTION_UNKNOWN and the action has a label, the label is used
     * instead, so an unknown id labelled "Play" prints "AccessibilityActionCompat: Play".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccessibilityActionCompat: ");
        String name = NodeInfoHolder.actionName(this.actionId);
        if (name.equals("ACTION_UNKNOWN")) {
            Object obj = this.action;
            if (((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
                name = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
            }
        }
        sb.append(name);
        return sb.toString();
    }

    /**
     * Variant for single-bit ids that take arguments: the argument class is kept, and the platform
     * action is built from the id.
     */
    public AccessibilityActionCompat(int id, Class<? extends command.ActionArguments> cls) {
        this((Object) null, id, (String) null, (ActionCommand) null, cls);
    }
}
