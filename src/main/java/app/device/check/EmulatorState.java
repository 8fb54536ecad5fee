/*
 * A three-valued stored result, so a timed-out check is not mistaken for NO.
 */
package app.device.check;

/**
 * The stored answer of the emulator check: yes, no, or unknown (the check timed out).
 */
public enum EmulatorState {
    YES,
    NO,
    UNKNOWN
}
