// Stand-in for Crashlytics' startup holder: the value that the startup continuation
// (app.fid.ProcessLock, success transform) reads, its controller's holder.
package startup;

public final class StartupHolder {
    public final Object value;

    public StartupHolder(Object value) {
        this.value = value;
    }
}
