/*
 * Defines one yes-or-no test of whether the device is an emulator.
 */
package emulator;

/**
 * One of the emulator checks (app.device.check.DeviceCheckTask kind 0): whether what it looks at
 * says the app runs on an emulator.
 */
public interface EmulatorCheck {
    boolean isEmulator();
}
