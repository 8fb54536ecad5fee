package tm;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static String simpleName(Class<?> type) {
        return type.getSimpleName();
    }
}
