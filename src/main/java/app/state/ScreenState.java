/*
 * A base screen state whose lifecycle and input hooks are empty for subclasses to override; only
 * the busy toggle does anything, by routing to the owning screen.
 */
package app.state;

import app.phoneverification.CodeVerificationBase;
import app.ui.event.CodeEntryEvent;

/**
 * A state of the code entry screen; CodeVerificationBase.switchState exits the current one and
 * enters the next. Kind 21 (the only kind callers pass) is the plain idle state: entering,
 * leaving, retry and code edits do nothing, and busy shows or hides the progress.
 */
public class ScreenState {
    public final int kind;
    public final CodeVerificationBase owner;

    public ScreenState(int kind, CodeVerificationBase owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void enter() {
    }

    public void exit() {
    }

    public void retry() {
    }

    public void onCodeChanged() {
    }

    /**
     * Sends the flag as the payload of a SHOW_PROGRESS event, so true shows the progress and false
     * hides it; owner must be non-null here.
     */
    public void setBusy(boolean busy) {
        owner.sendEvent(CodeEntryEvent.SHOW_PROGRESS, busy);
    }
}
