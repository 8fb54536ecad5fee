/*
 * Base view model that keeps its ViewState both in the base class and in its own typed field. By
 * default it has no jobs, a plain BaseScreenState over itself, and no reaction to actions.
 */
package app.screen;

import action.Action;
import action.ViewModelHost;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;

import screen.BaseScreenState;

import ui.ScreenState;

import viewmodel.BaseViewModel;

/**
 * A screen's view model, made by its presenter (createViewModel) on the screen's state, which
 * gives its texts and takes its results; the presenter attaches it (BasePresenter.attach) and it
 * shows what the presenter sends in the view attached to it. A view model of no properties of its
 * own shows nothing and sends nothing.
 */
public abstract class ViewModel extends BaseViewModel {
    public final ViewState viewState;

    public ViewModel(ViewState state) {
        super(state);
        this.viewState = state;
    }

    @Override
    public Observable createJobs() {
        // An empty Observable completes at once without emitting, so a subclass that does not
        // override this starts no jobs.
        return Observable.fromIterable(Collections.emptyList());
    }

    @Override
    public ScreenState createState() {
        return new BaseScreenState(this) {
        };
    }

    @Override
    public void onAction(Action action) {
    }
}
