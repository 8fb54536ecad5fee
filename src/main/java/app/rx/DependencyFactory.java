package app.rx;

/**
 * The dependency factory that ServiceLocator keeps.
 */
public final class DependencyFactory {
}
