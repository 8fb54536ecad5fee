package actions;

/**
 * One dialog action: its kind and a payload whose type depends on the kind.
 */
public final class DialogAction extends action.BaseAction {

    public DialogAction(DialogActionType type, Object payload) { super(type, payload); }
}
