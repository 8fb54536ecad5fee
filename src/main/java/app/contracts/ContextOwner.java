package app.contracts;

/**
 * A component that holds the Context it works in (its context field).
 */
public interface ContextOwner {
}
