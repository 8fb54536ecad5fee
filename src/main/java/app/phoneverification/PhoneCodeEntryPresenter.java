/*
 * Adds a fixed request type to CodeVerificationBase. The response and both transitions go straight
 * to the base, and the type is kept for getRequestType and subclasses.
 */
package app.phoneverification;

import app.session4.Transition;
import messages.AuthenticationPasswordResponse;
import ui.ScreenContext;

/**
 * The code page that follows the phone page (its child, a CodeVerificationBase): it knows how its
 * code was requested (types.RequestTypes: 1 an SMS, 2 a missed call).
 */
public abstract class PhoneCodeEntryPresenter extends CodeVerificationBase {
    public final int requestType;

    public PhoneCodeEntryPresenter(ScreenContext context, AuthenticationPasswordResponse response, Transition rtlDirection,
                                   Transition ltrDirection, int requestType) {
        // SignInCodeEntryPresenter passes null for both transitions.
        super(context, response, rtlDirection, ltrDirection);
        this.requestType = requestType;
    }

    public final int getRequestType() {
        return requestType;
    }
}
