// Stand-in for a shrunk helper under androidx.activity.result (no served jar holds the shrunk
// name the app calls): b joins two strings, as the app's string concatenations do.
package androidx.activity.result;

public final class d_2 {
    private d_2() {
    }

    public static String b(String first, Object second) {
        return first + second;
    }
}
