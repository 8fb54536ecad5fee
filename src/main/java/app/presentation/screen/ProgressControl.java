/*
 * Holds one progress indicator's state.
 */
package app.presentation.screen;

/**
 * A screen's progress indicator: the message it shows while visible.
 */
public final class ProgressControl {
    public Object message;
    public boolean visible;

    public void show(Object message) {
        this.message = message;
        visible = true;
    }

    public void hide() {
        // hide clears both fields, so a later show never carries an old message.
        visible = false;
        message = null;
    }
}
