/*
 * Base presenter for code entry screens. Subclasses say which phone the code belongs to and how a
 * code is checked. This class fetches the app environment once and keeps the verifying flag in
 * step with the screen's progress indicator.
 */
package app.phoneverification;

import app.envimpl.AppEnvironment;
import app.ui.event.CodeEntryEvent;
import phone.PhoneNumber;
import presenter.ScreenPresenter;

/**
 * A code entry screen's presenter: while a code is checked it shows progress. It runs in the app's
 * environment (its clock, main thread handler and account store), which the session controller
 * of its host holds; the code it checks is the one sent to its phone number.
 */
public abstract class CodeEntryPresenter extends ScreenPresenter {
    public boolean verifying;
    public final AppEnvironment env;

    public CodeEntryPresenter(ui.ScreenContext context) {
        super(context);
        // getComponent().appContext must be an AppEnvironment, or construction fails with
        // ClassCastException.
        env = (AppEnvironment) getComponent().appContext;
    }

    public abstract PhoneNumber getPhoneNumber();

    /**
     * Checks the code the phone got (or, after a missed call, the caller's number); the Maybe gives
     * the sign-in's answer.
     */
    public abstract io.reactivex.rxjava3.core.i_2 confirmCode(PhoneNumber phone, String code);

    public final void setVerifying(boolean verifying) {
        // The field and the SHOW_PROGRESS event always carry the same value, so screen and
        // presenter agree.
        this.verifying = verifying;
        sendEvent(CodeEntryEvent.SHOW_PROGRESS, verifying);
    }
}
