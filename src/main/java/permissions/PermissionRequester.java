package permissions;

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
