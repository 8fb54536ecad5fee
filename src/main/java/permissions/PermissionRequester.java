/*
 * Both request forms check the permission on the held context first and run granted at once when
 * it is held. Otherwise the two-argument form asks the system only when the context is an
 * Activity, with request code 0. It runs nothing itself for a denial. The four-argument form never
 * asks the system: it runs rationale if one is given, else denied.
 */
package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Asks for a runtime permission: what to run when it is granted, and when it is not (the
 * rationale is run instead when given).
 */
public final class PermissionRequester {
    public final Context context;

    public PermissionRequester(Context context) {
        this.context = context;
    }

    /** 1 when the permission is granted, else 0. */
    public final int check(Permission permission) {
        return context.checkSelfPermission(permission.name) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
    }

    /**
     * Asks for a permission: granted already, the answer runs; else the system asks the driver
     * from the screen shown (an activity).
     */
    public final void request(Permission permission, Runnable granted) {
        if (check(permission) == 1) {
            granted.run();
        } else if (context instanceof Activity) {
            ((Activity) context).requestPermissions(new String[] {permission.name}, 0);
        }
    }

    public final void request(Permission permission, Runnable granted, Runnable rationale, Runnable denied) {
        if (context.checkSelfPermission(permission.name) == PackageManager.PERMISSION_GRANTED) {
            granted.run();
        } else if (rationale != null) {
            rationale.run();
        } else {
            denied.run();
        }
    }
}
