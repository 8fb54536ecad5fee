/*
 * Acts as one Consumer whose case is fixed at construction. It casts the given object to what that
 * case expects, then either writes a fixed text to it or asks it to show itself.
 */
package va;

import java.util.function.Consumer;
import text.StringSink;

/**
 * The app's merged lambdas of this name; the number picks the case. 7: the log text written when a
 * log message could not be written (CrashReporter.report). 17: a touch on a scheduled job's page
 * (DriverScheduledJobActivity sends it with each touch; its presenter takes it): the page shows
 * the job afresh, its pickup time and status as they are now.
 */
public final class NavigationAction implements Consumer {
    public final int kind;

    public NavigationAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object sink) {
        switch (kind) {
            case 7:
                ((StringSink) sink).append("Failed to write a log message");
                return;
            case 17:
                ((app.scheduled.ScheduledJobPresenter) sink).show();
                return;
            default:
                // An unknown kind fails at once, naming the kind, rather than ignoring the value.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
