// Stand-in for a class of AndroidX Fragment under its shrunk name q_2 (no served AAR holds the
// shrunk name): the app reads its static int x, which touching the class initializes; the
// shrinker merged Google Maps' RuntimeRemoteException into it, which the app throws as
// q_2(4, cause) when a call into the map service fails.
package androidx.fragment.app;

public final class q_2 extends RuntimeException {
    public static int x;

    public q_2(int kind, Throwable cause) {
        super(cause);
    }
}
