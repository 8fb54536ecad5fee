// Stand-in for Crashlytics' FirebaseCrashlytics (shrunk name r8.d_2), for app.log.CrashReporter:
// a() the instance for the running application, field a its core.
package r8;

import android.app.ActivityThread;
import e8.h_2;
import v8.o;
import v8.r_2;

public final class d_2 {
    private static d_2 instance;

    public final o a;

    private d_2(o core) {
        this.a = core;
    }

    public static synchronized d_2 a() {
        if (instance == null) {
            instance = new d_2(new o(new r_2(new h_2(ActivityThread.currentApplication()))));
        }
        return instance;
    }
}
