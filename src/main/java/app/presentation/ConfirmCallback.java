/*
 * run does nothing for any kind, and the kind is only kept; the page that shows the dialog closes
 * it after the callback.
 */
package app.presentation;

/**
 * The OK buttons of MultiScreenPresenter's notices (0: the code was sent, 1: the profile cannot
 * be deleted): they only close the dialog.
 */
public final class ConfirmCallback implements Runnable {
    public final int kind;

    public ConfirmCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
