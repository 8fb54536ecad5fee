package com.lanviren.taxi.android.presentation.obvabex;

import android.app.AlertDialog;
import android.os.Bundle;

import action.Action;

import app.events.EventSource;
import app.obvabex.ObvaBexButtonProvider;
import app.presentation.PresenterBase;
import app.presentation.screen.DeleteProfileView;
import app.presentation.screen.Control;
import app.presentation.screen.MultiScreenPresenter;

import dialogs.Dialog;
import dialogs.MessageDialog;

import io.reactivex.rxjava3.core.Observable;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import q3.ActivityExtensionsKt;

import ui.ScreenState;

import viewmodel.BaseViewModel;

import components.ProgressView;

import widgets.ButtonView;

import xg.BaseToolbarActivity;

/**
 * The profile deletion screen (opened by ObvaBexNavigator): its presenter (the deletion presenter,
 * app.presentation.DriverPresenter) shown by the deletion screen (MultiScreenPresenter type 9) in
 * the profile_deletion layout: the delete and cancel buttons, the progress while the deletion is
 * asked for and the screen's dialogs (why a deletion was refused); back is the screen's cancel.
 */
public final class ObvaBexActivity extends BaseToolbarActivity {
    public final Lazy cancelButton = LazyKt.lazy(new ObvaBexButtonProvider(this, 0));
    public final Lazy deleteButton = LazyKt.lazy(new ObvaBexButtonProvider(this, 1));
    public final Lazy progress = LazyKt.lazy(new ObvaBexButtonProvider(this, 2));
    public MultiScreenPresenter screen;
    /** The screen's cancel control: the back key is its click. */
    public Control navigationButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setContentLayout(this, R.layout.profile_deletion);
        PresenterBase deletion = (PresenterBase) presenter;
        if (deletion == null) {
            return;
        }
        screen = (MultiScreenPresenter) deletion.createEventMapper((EventSource) deletion.screen);
        screen.ui = this;
        show((DeleteProfileView) screen.getView());
        disposables.d(screen.createEventStream().subscribe(event -> deletion.onEvent((app.events.ScreenEvent) event)));
        screen.onBind();
        deletion.attach(new BaseViewModel(null) {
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
    }

    /** Shows the screen's controls in the layout's widgets and takes the driver's clicks into them. */
    void show(DeleteProfileView view) {
        ButtonView delete = (ButtonView) deleteButton.getValue();
        view.deleteButton.show(delete);
        delete.view.setOnClickListener(v -> view.deleteButton.click());
        ButtonView cancel = (ButtonView) cancelButton.getValue();
        view.cancelButton.show(cancel);
        cancel.view.setOnClickListener(v -> view.cancelButton.click());
        view.loadingIndicator.show((ProgressView) progress.getValue());
        view.dialogs.widget = this::showDialog;
        navigationButton = view.cancelButton;
    }

    /** Shows a screen's message dialog; its one button runs the button's callback and closes it. */
    void showDialog(Dialog dialog) {
        DeleteProfileView view = (DeleteProfileView) screen.getView();
        new AlertDialog.Builder(this)
                .setTitle(dialog.title)
                .setMessage(dialog.message)
                .setPositiveButton(((MessageDialog) dialog).button.spec.label, (d, which) -> {
                    ((Runnable) ((MessageDialog) dialog).button.action).run();
                    view.dialogs.close();
                })
                .setOnCancelListener(d -> view.dialogs.close())
                .show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter instanceof PresenterBase) {
            ((PresenterBase) presenter).onStarted();
        }
    }

    @Override
    protected void onStop() {
        if (presenter instanceof PresenterBase) {
            ((PresenterBase) presenter).onStopped();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (navigationButton != null) {
            navigationButton.click();
        } else {
            super.onBackPressed();
        }
    }
}
