/*
 * getBucket returns null when there is no manager or the device runs below Android 9 (API 28),
 * where getAppStandbyBucket is not available. Otherwise it returns the platform's bucket value,
 * boxed.
 */
package platform;

import android.app.usage.UsageStatsManager;
import android.os.Build;

/**
 * The app's standby bucket, on the Android versions that have one.
 */
public final class StandbyBuckets {
    private StandbyBuckets() {
    }

    public static Integer getBucket(UsageStatsManager usageStats) {
        if (usageStats == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        return usageStats.getAppStandbyBucket();
    }
}
