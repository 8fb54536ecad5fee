// Stand-in for the shrunk Kotlin kotlin.text.StringsKt part q_2 the app calls: isBlank (g).
package kotlin.text;

public final class q_2 {
    private q_2() {
    }

    /** isBlank(): empty or only whitespace. */
    public static boolean g(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
