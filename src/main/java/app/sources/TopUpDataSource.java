/*
 * An immutable bundle of what a top-up needs. It is set once in the constructor and read through
 * public final fields; kind is a plain int that the class itself never interprets.
 */
package app.sources;

import app.di.ConfigurableService;
import app.messages2.ValueHolder;

import inject.Provider;

/**
 * The top-up's data (AmountPresenter.createProcessor makes it): the driver's cards (cards), the API
 * its requests go through, the page size it holds and its kind.
 */
public final class TopUpDataSource {
    public final Provider cards;
    public final ConfigurableService api;
    public final ValueHolder pageSize;
    public final int kind;

    /**
     * Stores the arguments as given, with no null checks or copies.
     */
    public TopUpDataSource(Provider cards, ConfigurableService api, ValueHolder pageSize, int kind) {
        this.cards = cards;
        this.api = api;
        this.pageSize = pageSize;
        this.kind = kind;
    }
}
