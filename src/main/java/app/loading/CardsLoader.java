/*
 * Bundles a controller scope, a navigator and a screen host, and starts a child controller by
 * passing load's arguments unchanged to the scope. The public fields are read by LoadCardsTask
 * (host) and LoadCardsFallback (navigator).
 */
package app.loading;

import app.handlers.BaseController;

import controllers.ControllerContext;

import io.reactivex.rxjava3.core.i_2;

import java.util.function.Consumer;
import java.util.function.Supplier;

import ui.ScreenContext;

/**
 * Lets the driver pick one of the cards: a child of the presenter (made by the task, a
 * LoadCardsTask) is run in the scope, its page is opened by the callback (a LoadCardsFallback); the
 * result is the child once it has finished.
 */
public final class CardsLoader {
    public final ControllerContext scope;
    public final Object navigator;
    public final ScreenContext host;

    public CardsLoader(ControllerContext scope, Object navigator, ScreenContext host) {
        this.scope = scope;
        this.navigator = navigator;
        this.host = host;
    }

    /**
     * Returns whatever runController gives; none of the three arguments is checked here.
     */
    public final i_2 load(BaseController presenter, Supplier task, Consumer callback) {
        return scope.runController(presenter, task, callback);
    }
}
