package eventbus;

/**
 * The repository that ServiceLocator keeps.
 */
public final class Repository {
}
