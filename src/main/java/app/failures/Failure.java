/*
 * Wraps the Throwable a form's request ended with, so it can travel as a plain value.
 */
package app.failures;

/**
 * Why a request of a form failed: the error it ended with.
 */
public final class Failure {
    public final Throwable cause;

    public Failure(Throwable cause) {
        this.cause = cause;
    }
}
