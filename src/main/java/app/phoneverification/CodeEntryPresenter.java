package app.phoneverification;

import app.ui.event.CodeEntryEvent;
import presenter.ScreenPresenter;

/**
 * A code entry screen's presenter: while a code is checked it shows progress.
 */
public abstract class CodeEntryPresenter extends ScreenPresenter {
    public boolean verifying;

    public CodeEntryPresenter(events.ScreenHost host) {
        super(host);
    }

    public final void setVerifying(boolean verifying) {
        this.verifying = verifying;
        sendEvent(CodeEntryEvent.SHOW_PROGRESS, verifying);
    }
}
