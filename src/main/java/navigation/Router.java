/*
 * Dialogs go to widget only while it is set, and are dropped otherwise; answer runs the tapped
 * button's action and pushes any non-null result onto results.
 */
package navigation;

import java.util.function.Supplier;

import dialogs.Dialog;

/**
 * Shows a screen's dialogs in the page's widget while one is attached; a tapped button's result
 * (its ResultMapper's, when it gives one) comes out on results.
 */
public final class Router {
    public final io.reactivex.rxjava3.subjects.h_2 results = new io.reactivex.rxjava3.subjects.h_2();
    public java.util.function.Consumer<Dialog> widget;

    public void show(Dialog dialog) {
        if (widget != null) {
            widget.accept(dialog);
        }
    }

    /** The button with this action was tapped. */
    public void answer(Object action) {
        // action must be a Supplier, or the cast throws ClassCastException before anything is
        // emitted.
        Object result = ((Supplier) action).get();
        if (result != null) {
            results.onNext(result);
        }
    }
}
