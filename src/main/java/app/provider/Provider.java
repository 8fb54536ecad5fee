package app.provider;

/**
 * Marks a provider of presenters (app.di2.PresenterProvider).
 */
public interface Provider {
}
