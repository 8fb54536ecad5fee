/*
 * Every constructor stores its first argument as the type and its second as the payload, so the
 * type may be an enum constant, a Supplier or an Integer. getTitle casts the payload to
 * ButtonSpec, so it works only for actions built from a button.
 */
package actions;

/**
 * One dialog action: its kind and a payload whose type depends on the kind.
 */
public final class DialogAction extends action.BaseAction {

    public DialogAction(DialogActionType type, Object payload) { super(type, payload); }

    /**
     * A dialog's button: what pressing it gives (onPress) and how it looks (button).
     */
    public DialogAction(java.util.function.Supplier onPress, buttons.ButtonSpec button) { super(onPress, button); }

    /**
     * A numbered action of the object that shows the dialog (5: a trip dialog's confirmation).
     */
    public DialogAction(int kind, Object owner) { super(kind, owner); }

    /** A dialog button's label. */
    public String getTitle() { return ((buttons.ButtonSpec) payload).label; }
}
