package app.payment2;

import io.reactivex.rxjava3.functions.Action;

/**
 * An action that throws {@link InterruptedException} while in state 2 and otherwise moves to
 * state 3.
 */
public final class InterruptingAction implements Action {

    public int runState = 1;

    @Override
    public final void run() throws Throwable {
        // Only state 2 interrupts; any other state, including the initial 1, completes and moves
        // to 3.
        if (runState == 2) {
            throw new InterruptedException();
        }
        runState = 3;
    }
}
