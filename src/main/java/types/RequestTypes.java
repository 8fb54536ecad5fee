/*
 * Tells whether two request type codes are the same by plain int equality.
 */
package types;

/**
 * Code request types (1 an SMS, 2 a missed call), compared by value.
 */
public final class RequestTypes {
    private RequestTypes() {
    }

    public static boolean isSame(int type, int other) {
        return type == other;
    }
}
