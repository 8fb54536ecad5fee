/*
 * Joins the base view model with the ScreenView marker and adds one mutable callback slot for the
 * page's input. The callback is null until setCallback runs, and a later call replaces it.
 */
package app.screenmodel;

import app.screen.ScreenView;
import app.screen.ViewModel;
import app.screen.ViewState;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The view a presenter makes for its page (createController): a view model that shows what the
 * presenter sends, and hands the page's input to its callback.
 */
public abstract class ScreenState extends ViewModel implements ScreenView {
    /** Takes the page's input (the presenter's actions). */
    public Consumer callback;

    public ScreenState(ViewState state) {
        super(state);
    }

    public final void setCallback(Consumer callback) {
        this.callback = callback;
    }
}
