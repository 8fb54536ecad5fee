/*
 * Runs either a delayed address lookup or a session timeout, picked by kind.
 */
package androidx.activity;

import address.AddressResolver;

import app.session3.SessionLifecycle;

/**
 * The app's merged runnables under this shrunk name, told apart by kind: 23 is AddressResolver's
 * delayed lookup, which resolves the newest location once the wait is over; 28 is
 * SessionLifecycle's timeout, which refreshes the screen's text again (its show task).
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public g_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 28:
                ((SessionLifecycle) owner).showTask.run();
                return;
            // Every kind except 28 is treated as the address lookup, so owner must be an
            // AddressResolver.
            default: {
                AddressResolver resolver = (AddressResolver) owner;
                // Passes whichever location was stored last, so locations stored during the wait
                // replace earlier ones.
                resolver.onLocationChanged(resolver.pendingLocation);
            }
        }
    }
}
