/*
 * Progress callback for code entry. It maps show and hide to SHOW_PROGRESS events on the presenter
 * and, when verification did not succeed, asks the presenter to retry with the wrapped delegate.
 */
package app.phoneverification;

import callbacks.ProgressCallback;
import app.ui.event.CodeEntryEvent;

public final class ProgressListener extends ProgressCallback {

    public final ProgressCallback delegate;
    public final CodeVerificationBase presenter;

    public ProgressListener(CodeVerificationBase presenter, ProgressCallback delegate) {
        super(21, presenter);

        this.presenter = presenter;
        this.delegate = delegate;
    }

    @Override
    public void showProgress() {
        presenter.sendEvent(CodeEntryEvent.SHOW_PROGRESS, true);
    }

    @Override
    public void hideProgress() {
        presenter.sendEvent(CodeEntryEvent.SHOW_PROGRESS, false);
    }

    @Override
    public void onSwitchChanged(boolean verificationSuccess) {
        // A true value does nothing here.
        if (!verificationSuccess) {
            presenter.retryVerification(delegate);
        }
    }
}
