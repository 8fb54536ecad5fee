/*
 * Closing the phone page leaves its flow as well: the screen host comes from the step's host
 * context, and close finishes the step's target page before the host.
 */
package app.phoneverification;

/**
 * The phone page's flow when a startup step runs it (AccountStep kind 0): the page is made in the
 * flow's screen host, and leaving it (back) closes it and leaves the flow.
 */
public final class SignInCoordinator extends VerificationCoordinator {
    public final AccountStep step;

    public SignInCoordinator(AccountStep step) {
        super((events.ScreenHost) step.host.context);
        this.step = step;
    }

    @Override
    public final void close() {
        step.target.finish();
        step.host.finish();
    }
}
