/*
 * Keeps the presenter and localized strings fixed at construction; items is a raw mutable list
 * that stays null until assigned.
 */
package om;

import locale.LocalizedStrings;

/**
 * The transactions list's adapter: the rows it shows, with the texts of their labels.
 */
public final class TransactionItemAdapter {
    public final Object presenter;
    public final LocalizedStrings strings;
    public java.util.List items;

    public TransactionItemAdapter(Object presenter, LocalizedStrings strings) {
        this.presenter = presenter;
        this.strings = strings;
    }
}
