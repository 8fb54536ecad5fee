package app.handlers;

import java.util.function.Supplier;

import app.auth.presenter.AuthPresenter;
import app.phoneverification.UserInfoDelegate;
import app.quavivia.ObvaBexFeature;

import events.ScreenHost;

import messages.AccountInfo;

/**
 * Makes the child of a route that takes a value (23: the profile's user info page with the
 * account: the user page's form, app.auth.presenter.AuthPresenter, routed by UserInfoDelegate in
 * the feature's screen environment, the app's screen host).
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
                return new AuthPresenter(new UserInfoDelegate((ScreenHost) feature.deliveryFactory, (AccountInfo) value));
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
