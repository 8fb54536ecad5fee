/*
 * Routes every screen request into the inherited navigate call: the constructor hands its context,
 * environment and presenter straight to ObvaBexFeature, and both public methods pass owner,
 * factory and callback through unchanged.
 */
package app.api;

import java.util.function.Consumer;
import java.util.function.Supplier;

import app.env.ScreenEnvironment;
import app.presenter2.Presenter;
import app.quavivia.ObvaBexFeature;

import controllers.ControllerContext;

import io.reactivex.rxjava3.core.i_2;

/**
 * The navigator the screens make their requests through: a request is a child controller that
 * the factory makes, whose screen the callback opens; its result is the request's answer.
 */
public class ApiClient extends ObvaBexFeature {
    public ApiClient(ControllerContext context, ScreenEnvironment environment, Presenter presenter) {
        super(context, environment, presenter);
    }

    /**
     * Same path as request: the three arguments go to navigate as they are, and its result is
     * returned without change.
     */
    public final i_2 requestMaybe(Object owner, Supplier factory, Consumer callback) {
        return navigate(owner, factory, callback);
    }

    /**
     * A screen's request (the side menu's items): the factory makes the request's controller, the
     * callback opens its page with the controller's id.
     */
    public final i_2 request(Object owner, Supplier factory, Consumer callback) {
        return navigate(owner, factory, callback);
    }
}
