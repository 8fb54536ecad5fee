// Stand-in for Crashlytics' CrashlyticsCore (shrunk name v8.o), for app.log.CrashReporter: b the
// data collection arbiter, g whether collection was on when the core started.
package v8;

public final class o {
    public final r_2 b;
    public final boolean g;

    public o(r_2 arbiter) {
        this.b = arbiter;
        this.g = arbiter.b();
    }
}
