/*
 * Adapts PowerInfo to Android by keeping the platform's UsageStatsManager, which
 * StandbyBuckets.getBucket can read.
 */
package platform;

import android.app.usage.UsageStatsManager;

import services.PowerInfo;

/**
 * The app's power use on Android, from its usage statistics service.
 */
public class AndroidPowerInfo extends PowerInfo {
    public final UsageStatsManager usageStats;

    public AndroidPowerInfo(UsageStatsManager usageStats) {
        this.usageStats = usageStats;
    }
}
