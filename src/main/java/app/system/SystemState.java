/*
 * Wraps the app's Context for a requirements check; isGranted is true only when
 * checkSelfPermission reports PERMISSION_GRANTED for the permission, so a denied permission gives
 * false.
 */
package app.system;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The device's state that a requirements check reads, in the app's context.
 */
public class SystemState {
    public final Context context;

    public SystemState(Context context) {
        this.context = context;
    }

    public final boolean isGranted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
