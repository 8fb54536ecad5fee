/*
 * A Supplier whose get() builds or fetches a different object for each kind, casting the owner to
 * the type that kind needs. Kinds 7 and 14 make a new presenter on every call.
 */
package app.env;

import app.auth.presenter.AuthPresenter;
import app.phoneverification.AccountStep;
import app.phoneverification.CodeVerificationBase;
import app.phoneverification.PhoneVerificationPresenter;
import app.phoneverification.SignInCoordinator;
import app.phoneverification.UserInfoDelegate;

import java.util.function.Supplier;

/**
 * The app's merged suppliers under this name, chosen by kind: 7 the phone page of the sign-in step
 * (AccountStep kind 0), made in the flow's screen host and kept as the step's target, which the
 * step finishes when it ends; 13 a code page's transition as it stands when the host animates
 * (CodeVerificationBase.createTransition); 14 the user page of the user step (AccountStep kind 1):
 * its form, app.auth.presenter.AuthPresenter, routed by the step (UserInfoDelegate) in the flow's
 * screen host.
 */
public final class DeferredSupplier implements Supplier {
    public final int kind;
    public final Object owner;

    public DeferredSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 7: {
                AccountStep step = (AccountStep) owner;
                PhoneVerificationPresenter presenter = new PhoneVerificationPresenter(new SignInCoordinator(step));
                // Stored on the step before it is returned, so the step holds the very presenter
                // the caller gets.
                step.target = presenter;
                return presenter;
            }
            case 13:
                // Read when get() is called, not at construction, so it reflects the page's
                // transition at that moment.
                return ((CodeVerificationBase) owner).getTransition();
            case 14:
                return new AuthPresenter(new UserInfoDelegate((AccountStep) owner));
            default:
                // Any kind other than 7, 13 and 14, for example 8, fails here.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
