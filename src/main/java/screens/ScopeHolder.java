/*
 * An immutable holder of one ScopeFactory, fixed at construction, with no behaviour of its own.
 */
package screens;

import scope.ScopeFactory;

/**
 * What a screen presenter (app.presenter2.BasePresenter) holds its scope by: the factory of the
 * object graph its presenters and plugins are made from.
 */
public final class ScopeHolder {
    public final ScopeFactory factory;

    public ScopeHolder(ScopeFactory factory) {
        this.factory = factory;
    }
}
