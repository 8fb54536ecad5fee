// Stand-in for the shrunk androidx.activity helper f_2 (outlined code the shrinker moved here):
// only the two members the app calls.
package androidx.activity;

public final class f_2 {
    private f_2() {
    }

    /** The outlined null check on a value that a caller goes on to use. */
    public static void v(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** The outlined end of a string built in a StringBuilder: appends the body and the closing text. */
    public static String m(StringBuilder builder, String body, String end) {
        builder.append(body);
        builder.append(end);
        return builder.toString();
    }
}
