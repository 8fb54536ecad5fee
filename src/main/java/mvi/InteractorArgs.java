/*
 * Carries only the BasePresenter that Interactor.send hands each action to, fixed at construction.
 */
package mvi;

import app.handlers.BasePresenter;

/**
 * What a screen's interactor is made with: the presenter that takes the screen's actions.
 */
public final class InteractorArgs {
    public final BasePresenter presenter;

    public InteractorArgs(BasePresenter presenter) {
        this.presenter = presenter;
    }
}
