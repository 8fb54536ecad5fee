/*
 * Gives a log entry's context its text through toString, picked by kind.
 */
package diagnostics;

/**
 * A log entry's context argument, by kind: the step of the flow the entry was written in.
 */
public final class LogContext {
    public final int kind;

    public LogContext(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 2:
                // TopUpPresenter: a card top-up whose payment asks for 3DS verification.
                return "top up 3DS";
            default:
                // Unknown kinds do not throw but print their number, so kind 5 shows as "kind 5".
                return "kind " + kind;
        }
    }
}
