/*
 * A diff contract for list items, with a payload that describes a change to an item.
 */
package app.list;

/**
 * A list item that a list diff compares: whether two items are the same item, whether their
 * contents are the same, and the payload that reports a change.
 */
public interface StringHelper {
    boolean areItemsSame(StringHelper other);

    boolean areContentsSame(StringHelper other);

    Object getChangePayload();
}
