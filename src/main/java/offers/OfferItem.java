/*
 * Two mutable flags; an item with neither flag set is still open.
 */
package offers;

/**
 * An offer shown to the driver, which is open until the driver accepts or declines it.
 */
public final class OfferItem {
    public boolean accepted;
    public boolean declined;
}
