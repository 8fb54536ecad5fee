package app.restriction;

/**
 * The restrictions that ServiceLocator is built with.
 */
public final class Restrictions {
}
