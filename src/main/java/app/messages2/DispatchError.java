/*
 * Codes run from 0 to 2 and match the ordinals; the wire value is read from the value field.
 */
package app.messages2;

/**
 * DispatchError as the messages carry it: each constant with its code on the wire.
 */
public enum DispatchError {
    UNKNOWN_ERROR(0),
    DRIVER_NOT_AVAILABLE(1),
    DRIVER_HAS_CANCELLED_ORDER(2);

    public final int value;

    DispatchError(int value) {
        this.value = value;
    }
}
