/*
 * An Exception carrying an int kind; its message is built from the kind, so kind 2 reads as "kind
 * 2".
 */
package app.diagnostics;

/**
 * An error logged with its kind and no cause of its own, so the log shows where it was made
 * (2: a distance format asked for without a measurement system).
 */
public final class ErrorDetails extends Exception {
    public final int kind;

    public ErrorDetails(int kind) {
        super("kind " + kind);
        this.kind = kind;
    }
}
