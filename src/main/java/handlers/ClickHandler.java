package handlers;

import app.dispatch.OrderPresenter;

/**
 * Click listeners of the documents notice, chosen by kind: 1 (the documents field) holds the
 * details event it was enabled for and takes the click, 2 (the button) closes the notice.
 */
public final class ClickHandler implements Runnable {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                return;
            default:
                ((OrderPresenter) target).finish();
        }
    }
}
