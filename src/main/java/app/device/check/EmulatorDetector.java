package app.device.check;

import app.log.BaseLogger;

/**
 * The emulator check's logger.
 */
public final class EmulatorDetector {
    public static final BaseLogger logger = BaseLogger.forClass(EmulatorDetector.class);

    private EmulatorDetector() {
    }
}
