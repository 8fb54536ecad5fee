/*
 * Plain holder of a cancellation check's result; its fields start null and false until set.
 */
package app.messages2;

/**
 * The server's answer to whether an order may be cancelled: its value and label, and whether the
 * driver is warned before the cancellation goes on.
 */
public final class CancellationCheck {
    public Object value;
    public String label;
    public boolean needsWarning;
}
