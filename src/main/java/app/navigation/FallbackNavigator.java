/*
 * Builds and starts an intent for the app's details page in system settings, and reports that page
 * as available on every device.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's own system settings screen, where the driver lifts restrictions by hand; it is
 * always available.
 */
public final class FallbackNavigator implements Navigator {

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public Intent createIntent(Context context) {
        // The package URI, package:<name>, tells settings which app's page to open.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }

    @Override
    public Intent createSettingsIntent(Context context) {
        return createIntent(context);
    }

    @Override
    public void launch(Context context, Intent intent) {
        // NEW_TASK lets the start succeed from a context that is not an Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
