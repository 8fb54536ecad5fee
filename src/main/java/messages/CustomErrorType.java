/*
 * Gives the two custom error kinds wire values 1 and 2, in declaration order.
 */
package messages;

/**
 * CustomErrorType as the messages carry it: each constant with its code on the wire.
 */
public enum CustomErrorType {
    ERROR_3D_SECURE_REQUIRED(1),
    UNKNOWN(2);

    public final int value;

    CustomErrorType(int value) {
        this.value = value;
    }
}
