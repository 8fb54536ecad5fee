/*
 * Supplies SessionMapper instances through a Provider bound to its no-argument constructor.
 */
package locale;

import app.state.SessionMapper;

import inject.Provider;

/**
 * Makes the session mapper that goes with the receipt holder.
 */
public final class LocaleDefaults {
    public static final Provider FACTORY = SessionMapper::new;
}
