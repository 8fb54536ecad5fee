/*
 * A mutable holder whose public item field the adapter reads and replaces.
 */
package adapters;

/**
 * An item of a list adapter.
 */
public class Pair {
    public Object item;
}
