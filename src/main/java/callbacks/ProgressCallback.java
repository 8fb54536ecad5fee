/*
 * Turns the screen state's busy flag into progress calls, true to show and false to hide;
 * subclasses draw both and handle how the verification ended.
 */
package callbacks;

import app.phoneverification.CodeVerificationBase;
import app.state.ScreenState;

/**
 * A code page state that shows its own progress while the page is busy and is told how the
 * verification it waits for ended.
 */
public abstract class ProgressCallback extends ScreenState {
    public ProgressCallback(int kind, CodeVerificationBase owner) {
        super(kind, owner);
    }

    public abstract void showProgress();

    public abstract void hideProgress();

    public abstract void onSwitchChanged(boolean verificationSuccess);

    /**
     * The same flag given twice repeats the same call, so showProgress and hideProgress must
     * tolerate repeats.
     */
    @Override
    public void setBusy(boolean busy) {
        if (busy) {
            showProgress();
        } else {
            hideProgress();
        }
    }
}
