/*
 * An Action whose run is chosen by an integer kind, with owner cast to whatever type that kind
 * needs.
 */
package rx;

import app.phoneverification.BaseCodeRequestHandler;

/**
 * The app's merged actions under this name, chosen by kind: 11 a code page's code request has
 * ended (answered, failed or dropped), so the page no longer shows it as being checked.
 */
public final class SwitchAction implements io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final Object owner;

    public SwitchAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 11 needs an owner that is a BaseCodeRequestHandler, or the cast throws
            // ClassCastException.
            case 11:
                ((BaseCodeRequestHandler) owner).presenter.setVerifying(false);
                return;
            default:
                // Any other kind throws when run, rather than doing nothing.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
