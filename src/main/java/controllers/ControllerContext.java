/*
 * Tracks each parent's running child and how deeply child starts are nested. runController builds
 * a ControllerFactory from this context, the parent, the factory and the callback, and returns it
 * wrapped in f_2 with 0.
 */
package controllers;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

import app.handlers.BaseController;
import app.log.BaseLogger;

import io.reactivex.rxjava3.core.i_2;

/**
 * Runs child controllers: each parent controller has at most one child at a time, and a start
 * nested in another start is counted so the view listener sees only the outermost one.
 */
public final class ControllerContext {
    /** The running child of each parent controller. */
    public final HashMap<BaseController, BaseController> children = new HashMap<>();
    /** How many child starts are running, one inside another. */
    public int depth;
    public final Object viewListener;
    public final BaseLogger errorHandler;

    public ControllerContext(Object viewListener, BaseLogger errorHandler) {
        this.viewListener = viewListener;
        this.errorHandler = errorHandler;
    }

    /**
     * Starts a child of the controller, made by the factory, each time the result is subscribed;
     * the callback takes what the child's start returns. The result is the child's result.
     */
    public final i_2 runController(BaseController controller, Supplier factory, Consumer callback) {
        // Nothing is started here: the ControllerFactory does the work, so building the result has
        // no effect on children or depth until it is subscribed.
        return new io.reactivex.rxjava3.internal.operators.maybe.f_2(
                new ControllerFactory(this, controller, factory, callback), 0);
    }
}
