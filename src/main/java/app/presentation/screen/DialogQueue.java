package app.presentation.screen;

import dialogs.Dialog;
import io.reactivex.rxjava3.subjects.h_2;

/**
 * The dialogs of a MultiScreenPresenter screen: the one shown (show(null) shows none), and the
 * results its buttons give, which the screen's widget reports through answer().
 */
public final class DialogQueue {
    public final h_2 results = new h_2();
    /** The results, as a form's presenter reads them (app.auth.presenter.AuthPresenter). */
    public final h_2 buttonClicks = results;
    public Dialog shown;

    public void show(Dialog dialog) {
        shown = dialog;
    }

    public void answer(Object result) {
        shown = null;
        results.onNext(result);
    }
}
