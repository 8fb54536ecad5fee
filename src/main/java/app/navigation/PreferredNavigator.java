/*
 * Builds and starts the battery optimization settings intent, but only reports it as available
 * where the platform supports it.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system's battery optimization settings, where the driver exempts the app (Android 6
 * and later).
 */
public final class PreferredNavigator implements Navigator {

    @Override
    public boolean isAvailable() {
        // The settings action exists from API level 23 (M), so earlier devices report it as
        // unavailable.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public Intent createIntent(Context context) {
        return new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
    }

    @Override
    public Intent createSettingsIntent(Context context) {
        return createIntent(context);
    }

    @Override
    public void launch(Context context, Intent intent) {
        // NEW_TASK is needed when the context is not an Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
