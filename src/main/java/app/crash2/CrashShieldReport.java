/*
 * Pairs a throwable with its crash type. send records the report in a shared static list and then
 * logs it as an error titled with the type's name, such as "CrashShield report".
 */
package app.crash2;

import java.util.ArrayList;
import java.util.List;

import app.log.BaseLogger;

/**
 * A crash report of the given kind for a throwable; send logs it as an error and keeps it among the
 * reports sent.
 */
public final class CrashShieldReport {
    public static final BaseLogger logger = BaseLogger.forClass(CrashShieldReport.class);
    public static final List<CrashShieldReport> sent = new ArrayList<>();

    public final Throwable throwable;
    public final CrashType type;

    public CrashShieldReport(Throwable throwable, CrashType type) {
        this.throwable = throwable;
        this.type = type;
    }

    public void send() {
        // The list is a plain ArrayList shared across threads, so adds lock on it; anything that
        // reads it must take the same lock.
        synchronized (sent) {
            sent.add(this);
        }
        logger.error(type.name() + " report", throwable);
    }
}
