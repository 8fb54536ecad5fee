/*
 * Holds only the separator string for joining an address's parts, fixed at construction.
 */
package formatting;

/**
 * How an address is written: its parts in order, joined by the separator.
 */
public final class AddressFormat {
    public final String separator;

    public AddressFormat(String separator) {
        this.separator = separator;
    }
}
