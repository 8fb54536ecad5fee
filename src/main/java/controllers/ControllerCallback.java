/*
 * An immutable pair of the context and a kind number; only the kind tells a result from an error.
 */
package controllers;

/**
 * A child controller's callback into the context that runs it: kind 0 takes its result, kind 1
 * its error, which the context's error handler reports.
 */
public final class ControllerCallback {
    public final ControllerContext context;
    public final int kind;

    public ControllerCallback(ControllerContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
