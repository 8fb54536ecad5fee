/*
 * A button action picked by kind; it works both as a Runnable and as a Supplier of what the button
 * gives its screen.
 */
package dialogs;

/**
 * The app's merged lambdas for dialog buttons: the case is chosen by kind.
 */
public final class DialogActions implements Runnable, java.util.function.Supplier {
    public final int kind;

    public DialogActions(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
            case 6:
            case 7:
            case 28:
                // Cancel on the custom server dialog, OK on the log report and the restart
                // notices, No on the get-in-touch call: the button only closes its dialog.
                return;
            default:
                // Any kind not listed throws when the button fires.
                throw new IllegalStateException("no action " + kind);
        }
    }

    /** What a button gives its screen: OK on the get-in-touch call confirms the call (27). */
    @Override
    public Object get() {
        if (kind == 27) {
            return new action.BaseAction(viewactions.GetInTouchViewAction.CALL_CONFIRMED, null);
        }
        // Other kinds fall back to run, so kinds 5, 6, 7 and 28 give null, while, say, kind 99
        // throws from run.
        run();
        return null;
    }
}
