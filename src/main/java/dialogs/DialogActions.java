package dialogs;

/**
 * The app's merged lambdas for dialog buttons: the case is chosen by kind.
 */
public final class DialogActions implements Runnable {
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
                // Cancel on the custom server dialog, OK on the log report and the restart
                // notices: the button only closes its dialog.
                return;
            default:
                throw new IllegalStateException("no action " + kind);
        }
    }
}
