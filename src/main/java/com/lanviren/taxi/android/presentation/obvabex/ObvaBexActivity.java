/*
 * Binds the deletion presenter to its screen. onCreate sets the layout and, when there is a
 * presenter, calls bindScreen, whose view callback lands in show. show gives each control its
 * widget and turns the widgets' clicks into the controls' clicks. It also routes the screen's
 * dialogs to message dialogs and makes the cancel control the page's navigation button.
 */
package com.lanviren.taxi.android.presentation.obvabex;

import android.os.Bundle;

import app.obvabex.ObvaBexButtonProvider;
import app.presentation.PresenterBase;
import app.presentation.screen.DeleteProfileView;
import app.presentation.screen.ControlPageActivity;
import app.presentation.screen.MultiScreenPresenter;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import q3.ActivityExtensionsKt;

import components.ProgressView;

import widgets.ButtonView;

/**
 * The profile deletion screen (opened by ObvaBexNavigator): its presenter (the deletion presenter,
 * app.presentation.DriverPresenter) shown by the deletion screen (MultiScreenPresenter type 9) in
 * the profile_deletion layout: the delete and cancel buttons, the progress while the deletion is
 * asked for and the screen's dialogs (why a deletion was refused); back is the screen's cancel.
 */
public final class ObvaBexActivity extends ControlPageActivity {
    /**
     * Each provider number builds one widget lazily, and they are read only in show, after the
     * layout is set.
     */
    public final Lazy cancelButton = LazyKt.lazy(new ObvaBexButtonProvider(this, 0));
    public final Lazy deleteButton = LazyKt.lazy(new ObvaBexButtonProvider(this, 1));
    public final Lazy progress = LazyKt.lazy(new ObvaBexButtonProvider(this, 2));
    public MultiScreenPresenter screen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setContentLayout(this, R.layout.profile_deletion);
        PresenterBase deletion = (PresenterBase) presenter;
        // Without a presenter, screen stays null and the buttons are never wired.
        if (deletion == null) {
            return;
        }
        screen = bindScreen(deletion, view -> show((DeleteProfileView) view));
    }

    /** Shows the screen's controls in the layout's widgets and takes the driver's clicks into them. */
    void show(DeleteProfileView view) {
        ButtonView delete = (ButtonView) deleteButton.getValue();
        view.deleteButton.show(delete);
        // The button widget only displays; the click is passed on to the control, which decides
        // what follows.
        delete.view.setOnClickListener(v -> view.deleteButton.click());
        ButtonView cancel = (ButtonView) cancelButton.getValue();
        view.cancelButton.show(cancel);
        cancel.view.setOnClickListener(v -> view.cancelButton.click());
        view.loadingIndicator.show((ProgressView) progress.getValue());
        // Each dialog the screen raises is shown as a message dialog, and its answer goes back to
        // the same dialogs control.
        view.dialogs.widget = dialog -> showMessageDialog(dialog, view.dialogs);
        navigationButton = view.cancelButton;
    }
}
