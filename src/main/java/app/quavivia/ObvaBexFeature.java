package app.quavivia;

import controllers.ControllerContext;

import controllers.ControllerProvider;

import app.env.ScreenEnvironment;

import app.presenter2.Presenter;

/**
 * Base for profile deletion controllers; it passes its arguments to the provider unchanged.
 */
public abstract class ObvaBexFeature extends ControllerProvider {
    public final ScreenEnvironment deliveryFactory;

    public ObvaBexFeature(ControllerContext controllerContext, ScreenEnvironment screenEnvironment, Presenter presenter) {
        super(controllerContext, screenEnvironment, presenter);
        this.deliveryFactory = screenEnvironment;
    }
}
