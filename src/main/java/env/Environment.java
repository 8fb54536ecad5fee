package env;

/**
 * The app's environment that a session controller is built with.
 */
public interface Environment {
}
