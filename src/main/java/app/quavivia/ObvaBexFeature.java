package app.quavivia;

import java.util.function.Consumer;
import java.util.function.Supplier;

import app.handlers.BaseController;

import controllers.ControllerContext;

import controllers.ControllerProvider;

import app.env.ScreenEnvironment;

import app.presenter2.Presenter;

import io.reactivex.rxjava3.core.i_2;

import streams.FinallySource;

/**
 * Base for profile deletion controllers; it passes its arguments to the provider unchanged.
 */
public abstract class ObvaBexFeature extends ControllerProvider {
    public final ScreenEnvironment deliveryFactory;

    public ObvaBexFeature(ControllerContext controllerContext, ScreenEnvironment screenEnvironment, Presenter presenter) {
        super(controllerContext, screenEnvironment, presenter);
        this.deliveryFactory = screenEnvironment;
    }

    /**
     * Opens a route from a screen: the factory makes the route's child, the callback opens its
     * screen with the child's id, and the result is the child's result. A factory that makes no
     * child (its screen is not in this build) completes empty.
     */
    public final i_2 navigate(Object screen, Supplier factory, Consumer callback) {
        BaseController child = (BaseController) factory.get();
        if (child == null) {
            return i_2.j();
        }
        callback.accept(child.start());
        return new FinallySource(child.resultSubject, 0, () -> BaseController.started.values().remove(child));
    }
}
