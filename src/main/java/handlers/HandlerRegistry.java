package handlers;

/**
 * The handler registry that ServiceLocator keeps.
 */
public final class HandlerRegistry {
}
