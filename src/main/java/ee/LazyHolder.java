/*
 * Holds the texts that a presenter's providers are built from, and keeps the quantity provider
 * once one has been made.
 */
package ee;

import fe.StringProvider;

import locale.LocalizedStrings;

/**
 * A presenter's text providers, each made on first use (ProviderFactory) and kept here: the
 * quantity provider gives the word a count takes.
 */
public final class LazyHolder {
    public final LocalizedStrings strings;
    /**
     * This is null until something assigns it, because nothing in this class creates it.
     */
    public StringProvider quantityProvider;

    public LazyHolder(LocalizedStrings strings) {
        this.strings = strings;
    }
}
