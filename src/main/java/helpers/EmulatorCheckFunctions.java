/*
 * Two stateless functions shared as constants.
 */
package helpers;

import io.reactivex.rxjava3.functions.Function;

/**
 * The emulator check's functions (app.device.check.DeviceCheckTask kind 0): checkResult is the
 * check's own result (each check is already a Single), resultValue the final answer as a Boolean.
 */
public final class EmulatorCheckFunctions {
    /**
     * Identity: each check passes through unchanged.
     */
    public static final Function<Object, Object> checkResult = check -> check;
    /**
     * Casts to Boolean. A value that is not a Boolean throws ClassCastException, and null stays
     * null.
     */
    public static final Function<Object, Boolean> resultValue = value -> (Boolean) value;

    private EmulatorCheckFunctions() {
    }
}
