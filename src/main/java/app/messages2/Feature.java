package app.messages2;

/**
 * Features that the driver's profile switches on.
 */
public enum Feature {
    DRIVER_CHANGE_ORDER_STATUS_HANG_TRAP
}
