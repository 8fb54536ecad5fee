/*
 * Supplies the result of a close-only dialog button, chosen by kind; kind 11 returns null, so
 * closing produces no event.
 */
package app.common;

import java.util.function.Supplier;

/**
 * Merged dialog buttons that only close their dialog, by kind: 11 the acknowledge of the user
 * page's license message (app.auth.presenter.AuthPresenter). Each gives no event (null).
 */
public final class CloseCallback implements Supplier {
    public final int kind;

    public CloseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 11:
                return null;
            default:
                // Any other kind fails at once with the kind in the message instead of returning
                // null.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
