/*
 * Holds one failure and, when run, writes it to the owner's log at error level under a fixed
 * message; kind is not read.
 */
package app.session4;

import io.reactivex.rxjava3.functions.Action;

/**
 * The session controller's answer to a failure (kind 0): the error is logged.
 */
public final class ErrorAction implements Action {
    public final AbstractSessionController owner;
    public final int kind;
    public final Throwable error;

    public ErrorAction(AbstractSessionController owner, int kind, Throwable error) {
        this.owner = owner;
        this.kind = kind;
        this.error = error;
    }

    @Override
    public void run() {
        owner.log.error("Session failure", error);
    }
}
