/*
 * A single-constant enum naming a crash report's kind; its name starts the logged message.
 */
package app.crash2;

/**
 * The kind of a crash report: CrashShield, a failure that the crash shield caught.
 */
public enum CrashType {
    CrashShield
}
