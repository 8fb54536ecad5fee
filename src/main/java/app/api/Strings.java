package app.api;

/** The name some messages use for ApiUtils.mismatchMessage. */
public final class Strings {
    private Strings() {}

    public static String concat(Class cls, String text, Class other) {
        return ApiUtils.mismatchMessage(cls, text, other);
    }
}
