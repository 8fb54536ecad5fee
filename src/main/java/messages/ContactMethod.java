/*
 * Two contact channels, each tied to a fixed integer code.
 */
package messages;

public enum ContactMethod {
    PHONE(0x1),
    EMAIL(0x2);

    public final int code;

    ContactMethod(int $n) {
        this.code = $n;
    }

}
