package app.messages2;

/**
 * The kind of an order that a status change names.
 */
public enum OrderKind {
}
