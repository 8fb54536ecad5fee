/*
 * Keeps the controller context, screen environment and presenter given at construction, and each
 * create call builds a new ObvaBexFeature from those three. The feature is an empty anonymous
 * subclass, so it behaves as ObvaBexFeature itself does.
 */
package app.deletionfactory;

import app.env.ScreenEnvironment;
import app.presenter2.Presenter;
import app.quavivia.ObvaBexFeature;

import controllers.ControllerContext;

/**
 * Makes the profile deletion feature for a screen from the controller context, the screen
 * environment and the presenter it is built on.
 */
public final class DeletionFeatureFactory {
    public final ControllerContext context;
    public final ScreenEnvironment environment;
    public final Presenter presenter;

    public DeletionFeatureFactory(ControllerContext context, ScreenEnvironment environment, Presenter presenter) {
        this.context = context;
        this.environment = environment;
        this.presenter = presenter;
    }

    public final ObvaBexFeature create() {
        return new ObvaBexFeature(context, environment, presenter) {
        };
    }
}
