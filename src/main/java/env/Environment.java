/*
 * Supplies the localized texts to whatever is built from this environment.
 */
package env;

/**
 * The app's environment that a session controller is built with; it gives the app's texts.
 */
public interface Environment {
    locale.LocalizedStrings getStrings();
}
