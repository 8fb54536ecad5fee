// Stand-in for Play services' Preconditions (shrunk name o): the null checks the map code calls.
package bo;

public final class o {
    private o() {
    }

    /** checkNotNull(reference, message). */
    public static void o(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    /** checkNotNull(reference). */
    public static void p(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }
}
