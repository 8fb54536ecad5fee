/*
 * Picks a delete dialog button's behavior by kind when the button is run; only kind 8 is handled.
 */
package dialogactions;

/**
 * The app's merged lambdas for the card delete dialogs' buttons, chosen by kind.
 */
public final class DeleteDialogActions implements Runnable {
    public final int kind;

    public DeleteDialogActions(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                // OK on the delete error: the button only closes its dialog.
                return;
            default:
                // Unknown kinds throw when the button fires, not when the action is built.
                throw new IllegalStateException("no action " + kind);
        }
    }
}
