/*
 * Wraps a DialogAction kind and its payload, both passed unchanged to BaseAction.
 */
package dialog;

/**
 * One dialog action: its kind and a payload whose type depends on the kind.
 */
public final class DialogActionEvent extends action.BaseAction {

    public DialogActionEvent(DialogAction type, Object payload) { super(type, payload); }
}
