/*
 * concat joins its arguments in order with no separator; a null part is appended as the text
 * "null".
 */
package strings;

/**
 * Text helpers.
 */
public final class Texts {

    private Texts() {
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
