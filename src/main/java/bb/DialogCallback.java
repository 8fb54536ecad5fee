/*
 * Dialog button action tagged with a kind; run has an empty body, so it does the same nothing for
 * every kind.
 */
package bb;

/**
 * The buttons of the screens' message dialogs, chosen by kind (9 the phone verification notice,
 * 10 an error's OK, 26 the feedback thanks): each only closes its dialog.
 */
public final class DialogCallback implements Runnable {
    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
