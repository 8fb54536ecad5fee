/*
 * Immutable options that the host reads when it shows a presenter's screen.
 */
package app.handlers;

/**
 * How the host shows a presenter's screen: the window's soft input mode
 * (android.view.WindowManager.LayoutParams.SOFT_INPUT_*; 16, adjust resize, keeps a code field
 * above the keyboard).
 */
public final class PresenterOptions {
    public final int softInputMode;

    public PresenterOptions(int softInputMode) {
        this.softInputMode = softInputMode;
    }
}
