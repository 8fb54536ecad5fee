/*
 * Carries the texts and display settings that order cards are formatted with, plus a driver
 * location that can change.
 */
package app.state;

import app.env.DisplaySettings;

import locale.LocalizedStrings;

import messages.Address2;

/**
 * Formats the order cards shown to the driver, in the app's texts and display settings, relative
 * to the driver's location when one is known.
 */
public final class CardFormatter {
    public final LocalizedStrings strings;
    public final DisplaySettings settings;
    /**
     * The constructor leaves this null, so the location stays unknown until something assigns it.
     */
    public Address2 location;

    public CardFormatter(LocalizedStrings strings, DisplaySettings settings) {
        this.strings = strings;
        this.settings = settings;
    }
}
