/*
 * Runs one action chosen by kind. Only kind 6 exists, and it sends a single analytics event.
 */
package context;

import app.analytics.Analytics;

/**
 * The app's merged lambdas run when a permission is granted, chosen by kind: 6, the call
 * permission the user page asks for once an emergency phone is entered, records that the
 * emergency number can be called.
 */
public final class PermissionCallback implements Runnable {
    public final int kind;

    public PermissionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                Analytics.trackEvent("EmergencyCallPermissionGranted");
                return;
            default:
                // Any other kind is accepted by the constructor and fails only when run.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
