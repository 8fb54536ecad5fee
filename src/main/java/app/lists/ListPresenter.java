/*
 * A base presenter for list screens that holds the current load's Disposable and the selected item
 * for its subclasses.
 */
package app.lists;

import app.handlers.BasePresenter;

import io.reactivex.rxjava3.disposables.Disposable;

import ui.ScreenContext;

/**
 * A list screen: it loads its items (one load at a time) and keeps the item selected.
 */
public abstract class ListPresenter extends BasePresenter {
    /**
     * The current load; a subclass disposes it before starting another, which keeps loads to one
     * at a time.
     */
    public Disposable loadSubscription;
    public Object selection;

    public ListPresenter(ScreenContext context) {
        super(context);
    }
}
