/*
 * Supplier that builds a route's child from a value captured at construction. Only kind 23 is
 * handled; any other kind throws IllegalStateException with the kind in its message.
 */
package app.handlers;

import java.util.function.Supplier;

import app.auth.presenter.AuthPresenter;
import app.dispatch.ProfileEditPresenter;
import app.quavivia.ObvaBexFeature;
import app.session4.Transition;

import messages.AccountInfo;

import ui.ScreenContext;

/**
 * Makes the child of a route that takes a value (23: the profile's user info page with the
 * account: the user page's form, app.auth.presenter.AuthPresenter, routed by its presenter
 * app.dispatch.ProfileEditPresenter in the feature's screen environment, the app's screen host:
 * an existing account's page, opened from the right, whose contacts are saved without
 * verification, with the driver's license).
 */
public final class BoundFunction implements Supplier {
    public final ObvaBexFeature feature;
    public final int kind;
    public final Object value;

    public BoundFunction(ObvaBexFeature feature, int kind, Object value) {
        this.feature = feature;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 23:
                // value must be an AccountInfo and feature.deliveryFactory a ScreenContext, or a
                // cast throws. The ProfileEditPresenter gets three false flags, the right-to-left
                // transition and a final true, and the AuthPresenter is built around it.
                return new AuthPresenter(new ProfileEditPresenter((ScreenContext) feature.deliveryFactory, (AccountInfo) value,
                        false, false, false, Transition.RIGHT_TO_LEFT, true));
            default:
                // An unsupported kind fails at once instead of returning null.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
