/*
 * Dispatches by kind to one of three jobs: printing an API message into a StringSink, ticking the
 * code page's retry countdown, or opening a profile step's page. The first constructor serves the
 * printing kinds and leaves owner null; the second serves the callback kinds and leaves message
 * null. Any kind the switch does not list throws IllegalStateException.
 */
package app.api;

import app.driver.registration.ProfileStep;
import app.session4.Transition;
import com.lanviren.taxi.newdriver.view.ProfilesActivity;
import java.util.function.Consumer;
import navigation.ActivityNavigator;
import messages.AccountInfo;
import messages.Ack;
import printing.PrintOptions;
import protocol.Message;
import text.StringSink;

/**
 * Prints a message for its toString: accept gets the sink, and the kind, fixed at construction,
 * says which message class it prints. Kinds 11 and 12 are a registration step's callbacks for the
 * company and demo mode pages (app.driver.registration.RegistrationStep, made with the step as
 * owner); the app has neither page and its flow makes neither step, so they fail as unknown kinds.
 * Kind 15 opens a profile step's page (app.driver.registration.ProfileStep) under the id it was
 * made with.
 * Kind 27 is the code page's countdown tick (app.session2.RestartTimerTask as owner, the time left
 * in milliseconds as what it accepts).
 */
public final class State implements Consumer {
    public final int kind;
    public final Message message;
    public final Object owner;

    public State(int kind, Message message) {
        this.kind = kind;
        this.message = message;
        this.owner = null;
    }

    public State(int kind, Object owner) {
        this.kind = kind;
        this.message = null;
        this.owner = owner;
    }

    @Override
    public final void accept(Object sink) {
        switch (kind) {
            case 0: ((ApiWalletTopUpRequest) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            // The owner must be a RestartTimerTask whose presenter's view is a SessionPresenter,
            // and the argument a Long of milliseconds; the finished text passes through
            // retryInText before reaching the no-code button.
            case 27: {
                // The countdown of the code page's no-code button (the owner, a RestartTimerTask):
                // the time left until a new code may be asked for, rounded up to whole seconds.
                app.session2.VerificationPresenter presenter = ((app.session2.RestartTimerTask) owner).presenterRef;
                // Ceiling division of the milliseconds: 61001 ms gives 62 seconds, shown as 1:02;
                // 1 ms still shows 0:01, and only 0 shows 0:00.
                long seconds = ((Long) sink + 999) / 1000;
                // Locale.US keeps the digits and layout the same whatever the device locale;
                // minutes are not capped, so 3600 seconds shows 60:00.
                String left = String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
                ((app.session2.SessionPresenter) presenter.view).noCodeButton.setValue(presenter.texts().retryInText(left));
                return;
            }
            case 28: ((AccountInfo) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 29: ((Ack) message).appendFields((StringSink) sink, PrintOptions.DEFAULT); return;
            case 15: {
                // A profile step's page was made under this id: it opens, going the flow's way.
                ProfileStep step = (ProfileStep) owner;
                // Here the argument is the page's request code, so it must be an Integer.
                int requestCode = (Integer) sink;
                Transition transition = step.host.transition;
                // Both flags are set before logging and opening, marking a selection as pending
                // and this as no longer the first attempt.
                step.pendingProfileSelection = true;
                step.firstAttempt = false;
                step.logChild("showProfilesPage", requestCode, transition);
                ((ActivityNavigator) step.output()).open(ProfilesActivity.class, requestCode, transition);
                return;
            }
            default: throw new IllegalStateException("kind " + kind);
        }
    }
}
