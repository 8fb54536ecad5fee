/*
 * FACTORY is a constructor reference, so each call of the provider builds a new ObservableState.
 */
package theme;

import app.state.ObservableState;

import inject.Provider;

/**
 * Makes the driver state (ObservableState) that the lifecycle controller writes.
 */
public final class ThemeDefaults {
    public static final Provider FACTORY = ObservableState::new;
}
