/*
 * Base startup step that owns a progress page, the time it was shown and a minimum-duration flag;
 * complete hands control to advance from ChildFlowBase, which moves the flow on.
 */
package app.phoneverification;

/**
 * A startup step that shows its host's page while it works (progressScreen, shown at shownAt);
 * with keepMinimumDuration the page stays at least two seconds (DelayedCleanupTask 0) before the
 * step completes and the flow goes on.
 */
public abstract class ProgressStep extends ChildFlowBase {
    /**
     * These fields stay false, null and 0 until a subclass sets them.
     */
    public boolean keepMinimumDuration;
    public ChildPage progressScreen;
    public long shownAt;

    public ProgressStep(StartupController host) {
        super(host);
    }

    /** The step's work is done: the flow moves on. */
    public void complete() {
        advance();
    }
}
