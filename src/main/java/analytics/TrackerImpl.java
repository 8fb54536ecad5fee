/*
 * Sends the daily active device events to AppsFlyer, guarded by a shared init flag. Both public
 * methods go through logEvent, which returns false without touching the SDK until
 * appsflyerInitialized is set, and true once the event is logged.
 */
package analytics;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import app.log.BaseLogger;
import services.Tracker;

/**
 * The AppsFlyer tracker: the context it reports from; appsflyerInitialized tells whether the SDK
 * was started. The daily active device events go to AppsFlyer, and say whether they were sent.
 */
public final class TrackerImpl implements Tracker {
    public static final BaseLogger logger = BaseLogger.forClass(TrackerImpl.class);
    /**
     * The flag is volatile, so a value set during init on one thread is seen by tracker calls
     * running on background threads.
     */
    public static volatile boolean appsflyerInitialized;

    public final Context context;

    public TrackerImpl(Context context) {
        this.context = context;
    }

    public Boolean trackDailyActiveDevice() {
        return logEvent("daily_active_device");
    }

    public Boolean trackDailyActiveDevicePrefix() {
        return logEvent("daily_active_device_prefix");
    }

    private Boolean logEvent(String name) {
        if (!appsflyerInitialized) {
            return false;
        }
        // Only the event name is sent; the map of event values is null.
        AppsFlyerLib.getInstance().logEvent(context, name, null);
        return true;
    }
}
