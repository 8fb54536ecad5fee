package dialog;

/**
 * The kinds of dialog action. The code names none of them.
 */
public enum DialogAction {
}
