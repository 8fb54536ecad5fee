/*
 * Holds the dialog's result, null until set, and getResult returns it as it is.
 */
package dialog;

/**
 * A dialog's presenter; its result is what the dialog gives back (null while none).
 */
public class DialogPresenter {
    public Object result;

    public Object getResult() {
        return result;
    }
}
