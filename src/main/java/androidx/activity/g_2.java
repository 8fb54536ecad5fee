package androidx.activity;

import address.AddressResolver;

/**
 * The app's merged runnables under this shrunk name, told apart by kind: 23 is AddressResolver's
 * delayed lookup, which resolves the newest location once the wait is over.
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
            default: {
                AddressResolver resolver = (AddressResolver) owner;
                resolver.onLocationChanged(resolver.pendingLocation);
            }
        }
    }
}
