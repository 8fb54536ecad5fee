package presenter;

import app.phoneverification.CodeVerificationBase;
import app.session4.Transition;
import messages.AuthenticationPasswordResponse;
import ui.ScreenContext;

/**
 * A code page whose code comes by a call: its "no code" state (MissedCallRetryFlow) retries
 * without the SMS and call counts.
 */
public abstract class CallCodeEntryPresenter extends CodeVerificationBase {
    public CallCodeEntryPresenter(ScreenContext context, AuthenticationPasswordResponse response, Transition rtlDirection, Transition ltrDirection) {
        super(context, response, rtlDirection, ltrDirection);
    }
}
