// Stand-in for Play services' TaskCompletionSource (shrunk name t6.j_2), for app.log.CrashReporter:
// d() sets the result once.
package t6;

public final class j_2 {
    private boolean done;
    private Object result;

    /** Sets the result if none is set yet; true when this call set it. */
    public synchronized boolean d(Object value) {
        if (done) {
            return false;
        }
        done = true;
        result = value;
        return true;
    }
}
