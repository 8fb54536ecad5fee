// Stand-in for Crashlytics' DataCollectionArbiter (shrunk name v8.r_2), for app.log.CrashReporter,
// which sets its fields itself: a the preferences, b the app, c the task lock, d the task that
// collection is enabled, e whether d is resolved, f whether the manifest set the value, g the value.
package v8;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import e8.h_2;
import t6.j_2;

public final class r_2 {
    static final String KEY = "firebase_crashlytics_collection_enabled";

    public final SharedPreferences a;
    public final h_2 b;
    public final Object c = new Object();
    public j_2 d = new j_2();
    public boolean e;
    public boolean f;
    public Boolean g;

    public r_2(h_2 app) {
        this.b = app;
        this.a = app.a.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        if (a.contains(KEY)) {
            g = a.getBoolean(KEY, true);
        } else {
            g = a(app.a);
            f = g != null;
        }
        synchronized (c) {
            if (b()) {
                d.d(null);
                e = true;
            }
        }
    }

    /** The value the manifest's meta-data sets, or null. */
    public Boolean a(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey(KEY)) {
                return info.metaData.getBoolean(KEY);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    /** Whether crash data is collected: the set value, or on by default. */
    public synchronized boolean b() {
        // With no value set this stub returns true, while the real arbiter falls back to the
        // FirebaseApp's data collection default.
        return g == null || g;
    }
}
