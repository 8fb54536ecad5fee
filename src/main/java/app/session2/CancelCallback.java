/*
 * Running it has no effect for any kind, so whatever happens on cancel happens outside this class.
 */
package app.session2;

/**
 * The cancel buttons of the app's input dialogs (26: the card digits of the top-up screen): they
 * only close the dialog.
 */
public final class CancelCallback implements Runnable {
    public final int kind;

    public CancelCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
