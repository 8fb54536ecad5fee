/*
 * Keeps one screen's current dialog and publishes the answers to it. show pushes a dialog to the
 * widget only when both exist. answer and close both clear the current dialog, but only answer
 * emits.
 */
package app.presentation.screen;

import dialogs.Dialog;
import io.reactivex.rxjava3.subjects.h_2;

/**
 * The dialogs of a MultiScreenPresenter screen or a form: the one shown (show(null) shows none),
 * handed to the screen's widget while one is attached, and the results its buttons give, which the
 * widget reports through answer() (close() when a button gives none).
 */
public final class DialogQueue {
    public final h_2 results = new h_2();
    /** The results, as a form's presenter reads them (app.auth.presenter.AuthPresenter). */
    public final h_2 buttonClicks = results;
    public Dialog shown;
    /** The widget that shows the dialogs while the screen is shown, or null. */
    public java.util.function.Consumer<Dialog> widget;

    public void show(Dialog dialog) {
        shown = dialog;
        if (widget != null && dialog != null) {
            widget.accept(dialog);
        }
    }

    public void close() {
        shown = null;
    }

    public void answer(Object result) {
        shown = null;
        // shown is cleared before emitting, so a subscriber reacting to the answer already finds
        // no dialog shown and can show the next one.
        results.onNext(result);
    }
}
