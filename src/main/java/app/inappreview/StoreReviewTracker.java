/*
 * At construction records the app's package name and creates a service connection only if the
 * package lookup finds the store app; otherwise serviceConnection stays null.
 */
package app.inappreview;

import android.content.Context;
import android.content.pm.PackageManager;

import app.playcore.PlayLogger;
import app.playservice.ServiceConnectionManager;

/**
 * The in-app review client of the Play Store: it has a service connection only when the Play
 * Store app is installed.
 */
public final class StoreReviewTracker {

    /**
     * One logger tagged ReviewService, shared by all instances.
     */
    public static final PlayLogger logger = new PlayLogger("ReviewService");

    public final String packageName;
    public final ServiceConnectionManager serviceConnection;

    public StoreReviewTracker(Context context) {
        packageName = context.getPackageName();
        ServiceConnectionManager connection = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connection = new ServiceConnectionManager(logger);
        } catch (PackageManager.NameNotFoundException e) {
            // No Play Store: requests fail at once.
        }
        // Assigned once after the try so the final field gets exactly one value, null when the
        // lookup threw.
        serviceConnection = connection;
    }
}
