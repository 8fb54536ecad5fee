package dialog;

/**
 * The kinds of dialog action.
 */
public enum DialogAction {
    
}
