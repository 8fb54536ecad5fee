// Stand-in for a class of AndroidX Fragment under its shrunk name q_2 (no served AAR holds the
// shrunk name): the app only reads its static int x, which touching the class initializes.
package androidx.fragment.app;

public final class q_2 {
    public static int x;
}
