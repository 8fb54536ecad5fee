/*
 * A non-instantiable holder of one shared Logger tagged VerificationOptions.
 */
package app.verification;

import app.logging.Logger;
import app.logging.LoggerImpl;

/**
 * The phone verification options.
 */
public final class VerificationOptions {

    public static final Logger logger = new LoggerImpl("VerificationOptions");

    private VerificationOptions() {
    }
}
