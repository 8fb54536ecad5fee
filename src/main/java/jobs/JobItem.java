/*
 * Two mutable flags, both false when an item is created.
 */
package jobs;

/**
 * A job offered to the driver, which is open until the driver accepts or declines it.
 */
public final class JobItem {
    public boolean accepted;
    public boolean declined;
}
