/*
 * A Runnable that dispatches on kind and casts target to match. Only kind 26 is handled, which
 * closes a TopUpPresenter.
 */
package properties;

import app.wallet.TopUpPresenter;

/**
 * The app's merged runnables, one case per kind.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 26:
                // TopUpPresenter: the delayed close after a successful top-up.
                ((TopUpPresenter) target).finish();
                return;
            default:
                // An unknown kind throws when the runnable is run, not when it is built.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
