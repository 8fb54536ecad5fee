/*
 * Keeps code and value equal for every constant; fromInt finds a constant by scanning values() for
 * its code.
 */
package messages;

/**
 * How a profile document is filled in, with its code on the wire (ProfileDocument reads 1 as
 * IMAGE and 2 as TEXT). Some messages name the code value.
 */
public enum DocumentType {
    IMAGE(1),
    TEXT(2);

    public final int code;
    public final int value;

    DocumentType(int code) {
        this.code = code;
        this.value = code;
    }

    /** The constant with this code; null for a code this app does not know. */
    public static DocumentType fromInt(int code) {
        // Example: fromInt(2) returns TEXT, while fromInt(3) matches nothing and falls through to
        // null.
        for (DocumentType e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return null;
    }
}
