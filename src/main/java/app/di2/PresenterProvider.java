/*
 * Provider type implemented by LazyPresenterHolder; it declares no members of its own.
 */
package app.di2;

import app.provider.Provider;

public interface PresenterProvider extends Provider {}
