package messages;

/**
 * DocumentType as the messages carry it: each constant with its code on the wire. The code gives no codes for TEXT, IMAGE; they are numbered after the known ones.
 */
public enum DocumentType {
    TEXT(0),
    IMAGE(1);

    public final int code;

    DocumentType(int code) {
        this.code = code;
    }

    /** The constant with this code; null for a code this app does not know. */
    public static DocumentType fromInt(int code) {
        for (DocumentType e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return null;
    }
}
