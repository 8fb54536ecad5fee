// Stand-in for Firebase's FirebaseApp (shrunk name e8.h_2), for app.log.CrashReporter: the app's
// context (field a) and the not-deleted check (a()); the installations client (app.installation.Installer)
// calls the same two by their own names.
package e8;

import android.content.Context;

public final class h_2 {
    public final Context a;

    public h_2(Context context) {
        this.a = context;
    }

    /** Checks that the app is not deleted; this one never is. */
    public void a() {
    }

    public void checkNotDeleted() {
        a();
    }

    public Context getApplicationContext() {
        return a.getApplicationContext();
    }
}
