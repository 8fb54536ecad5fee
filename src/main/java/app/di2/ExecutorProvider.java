package app.di2;

/**
 * The component as the presenter holder's factory reads it.
 */
public interface ExecutorProvider {
}
