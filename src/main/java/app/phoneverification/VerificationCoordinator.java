/*
 * Subclasses fix the screen host at construction and decide in close which pages and hosts end
 * when the flow is left.
 */
package app.phoneverification;

/**
 * The phone verification flow the phone screen runs in: the host of its screens, and close,
 * which leaves the flow.
 */
public abstract class VerificationCoordinator {
    public final events.ScreenHost host;

    public VerificationCoordinator(events.ScreenHost host) {
        this.host = host;
    }

    public abstract void close();
}
