/*
 * Connects a presenter of the app.presentation family to an Android page. bindScreen builds the
 * screen from the presenter, sends the screen's events to the presenter and the presenter's
 * actions to the screen. The page's start and stop are passed on, so the presenter renews its
 * subscriptions on every stop. A message dialog closes its queue entry both when its button is
 * pressed and when it is cancelled.
 */
package app.presentation.screen;

import android.app.AlertDialog;

import java.util.function.Consumer;

import action.Action;

import app.events.EventSource;
import app.presentation.PresenterBase;

import dialogs.Dialog;
import dialogs.MessageDialog;

import io.reactivex.rxjava3.core.Observable;

import ui.ScreenState;

import viewmodel.BaseViewModel;

import xg.BaseToolbarActivity;

/**
 * A page that shows a screen's controls (a MultiScreenPresenter's view): the back key is the click
 * of the screen's back control; a presenter of the app.presentation family is told when the page
 * starts and stops.
 */
public abstract class ControlPageActivity extends BaseToolbarActivity {
    /** The screen's back control: the back key is its click. */
    public Control navigationButton;

    /** Shows a screen's message dialog; its one button runs the button's callback and closes it. */
    public final void showMessageDialog(Dialog dialog, DialogQueue dialogs) {
        // Only a MessageDialog can be shown here, and its button's action must be a Runnable.
        new AlertDialog.Builder(this)
                .setTitle(dialog.title)
                .setMessage(dialog.message)
                .setPositiveButton(((MessageDialog) dialog).button.spec.label, (d, which) -> {
                    ((Runnable) ((MessageDialog) dialog).button.action).run();
                    // The queue is closed after the callback runs, and cancelling closes it too,
                    // so it is closed either way.
                    dialogs.close();
                })
                .setOnCancelListener(d -> dialogs.close())
                .show();
    }

    /**
     * Shows the presenter's screen (its event mapper over the presenter's screen) in this page:
     * show takes the screen's view into the page's widgets, the screen's events go to the
     * presenter and the presenter's actions to the screen.
     */
    public final MultiScreenPresenter bindScreen(PresenterBase presenter, Consumer<Object> show) {
        // The presenter's screen must be an EventSource, and the mapper it makes must be a
        // MultiScreenPresenter.
        MultiScreenPresenter screen = (MultiScreenPresenter) presenter.createEventMapper((EventSource) presenter.screen);
        // The page is set as the screen's ui before its view is taken and before onBind.
        screen.ui = this;
        show.accept(screen.getView());
        // The event subscription is added to the page's disposables.
        disposables.d(screen.createEventStream().subscribe(event -> presenter.onEvent((app.events.ScreenEvent) event)));
        screen.onBind();
        // Attaching last replays the presenter's kept values into the screen once it is bound.
        // This view model makes no jobs or state and only passes each action to handleAction.
        presenter.attach(new BaseViewModel(null) {
            public Observable createJobs() {
                return Observable.fromIterable(java.util.Collections.emptyList());
            }

            public ScreenState createState() {
                return null;
            }

            public void onAction(Action action) {
                screen.handleAction(action);
            }
        });
        return screen;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Presenters of other kinds are not told of start and stop here.
        if (presenter instanceof PresenterBase) {
            ((PresenterBase) presenter).onStarted();
        }
    }

    @Override
    protected void onStop() {
        // The presenter is told to stop before the base stop runs.
        if (presenter instanceof PresenterBase) {
            ((PresenterBase) presenter).onStopped();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // With no back control set, the page's usual back handling runs.
        if (navigationButton != null) {
            navigationButton.click();
        } else {
            super.onBackPressed();
        }
    }
}
