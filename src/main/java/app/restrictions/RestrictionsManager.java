/*
 * Keeps the list of restriction texts current. The constructor runs check once. Each check clears
 * the list and adds a text for each restriction the system services report, battery optimisation
 * first.
 */
package app.restrictions;

import java.util.ArrayList;
import java.util.List;

import android.app.ActivityManager;
import android.content.Context;
import android.os.PowerManager;

import app.storage.RestrictionsSource;

import iq.com.amin.karbala.driver.R;

/**
 * The background restrictions that are in force on this device (battery optimisation and the
 * like), as reported by the restriction checks, each as its text; an empty list hides the
 * settings entry.
 */
public final class RestrictionsManager implements RestrictionsSource {
    public final Context context;
    /**
     * The same list instance is reused across checks, so anyone holding it sees the new contents.
     */
    public final List restrictions = new ArrayList();

    public RestrictionsManager(Context context) {
        this.context = context;
        check();
    }

    /**
     * Checks the device again: the system optimises the app's battery use (it may stop it in the
     * background), and the driver restricted its background activity.
     */
    public final void check() {
        // Cleared first, so restrictions lifted since the last check disappear.
        restrictions.clear();
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing service skips its check and counts as no restriction.
        if (power != null && !power.isIgnoringBatteryOptimizations(context.getPackageName())) {
            restrictions.add(context.getString(R.string.BackgroundRestrictions_BatteryOptimization));
        }
        ActivityManager activities = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // As above, a missing activity service means this restriction is not added.
        if (activities != null && activities.isBackgroundRestricted()) {
            restrictions.add(context.getString(R.string.BackgroundRestrictions_BackgroundRestricted));
        }
    }
}
