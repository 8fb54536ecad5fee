/*
 * Acts on the most pressing location issue only, then reports the permission state. A missing
 * permission wins over a provider that is off, which wins over Wi-Fi scanning. requestPermissions
 * and startActivity return before the driver answers. So call returns the permission state as it
 * stands at that moment, not the driver's later choice.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.Set;
import java.util.concurrent.Callable;

import locationcheck.LocationIssue;

/**
 * The page that asks the driver for what the location lacks: the permission request, else the
 * location settings (a provider switched off), else the Wi-Fi settings (scanning off; only when
 * the request is forced). Its answer is whether the location permission is granted.
 */
public final class SettingsRequest implements Callable<Boolean> {
    /**
     * Request code given to requestPermissions; the activity gets it back in its permission result
     * callback.
     */
    public static final int REQUEST_CODE = 7002;
    public final PermissionHelper helper;
    public final Set issues;
    public final boolean force;

    public SettingsRequest(PermissionHelper helper, Set issues, boolean force) {
        this.helper = helper;
        this.issues = issues;
        this.force = force;
    }

    @Override
    public Boolean call() {
        Activity activity = helper.activity;
        if (issues.contains(LocationIssue.LOCATION_PERMISSION)) {
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
        } else if (issues.contains(LocationIssue.LOCATION_BY_GPS) || issues.contains(LocationIssue.LOCATION_BY_NETWORK)) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else if (force && issues.contains(LocationIssue.LOCATION_SCAN_WIFI_NETWORKS)) {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
        return activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
