/*
 * Connects a FeedbackController presenter to the feedback details layout. onCreate builds a
 * MultiScreenPresenter over the controller's client and lets show bind the screen's FeedbackView
 * controls to the lazily made widgets. It then subscribes the controller to the screen's event
 * stream and binds the screen. Last, it gives the controller a callback that routes the
 * controller's actions into the screen. Typing flows back to the details control, send clicks go
 * to the send control, and the screen's dialogs open as alert dialogs through showDialog.
 */
package com.lanviren.taxi.android.presentation.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import app.feedback.FeedbackController;
import app.listener.BaseListener;
import app.presentation.screen.ControlPageActivity;
import app.presentation.screen.MultiScreenPresenter;
import app.screens.FeedbackDetailsFactory;

import dialogs.Dialog;

import events.ScreenHost;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import q3.ActivityExtensionsKt;

import widgets.ButtonView;
import widgets.EditTextView;
import widgets.TextView2;

import yc.FeedbackView;

/**
 * The feedback details screen (opened by NavigationConsumer, action 4, and the side menu): its
 * controller's feedback shown by the feedback screen (MultiScreenPresenter type 1) in the
 * feedback_details layout: the header as the page's title, the details typed in the edit field
 * (its hint the screen's), the send button, and the screen's dialogs; back is the screen's back.
 */
public final class FeedbackDetailsActivity extends ControlPageActivity {
    /**
     * These lazies use Kotlin's default synchronized mode, unlike the other pages, which use NONE.
     * The index picks the view: 0 the edit field, 1 the title, 2 the send button.
     */
    public final Lazy detailsEdit = LazyKt.lazy(new FeedbackDetailsFactory(this, 0));
    public final Lazy pageTitle = LazyKt.lazy(new FeedbackDetailsFactory(this, 1));
    public final Lazy sendButton = LazyKt.lazy(new FeedbackDetailsFactory(this, 2));
    public MultiScreenPresenter screen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.feedback_details);
        FeedbackController feedback = (FeedbackController) presenter;
        // Without a controller the page keeps only its layout and screen stays null. show never
        // runs, so nothing can reach showDialog.
        if (feedback == null) {
            return;
        }
        screen = new MultiScreenPresenter((ScreenHost) feedback.client, 1, 0);
        // The screen gets this page as its ui before its view is shown and its events are
        // subscribed.
        screen.ui = this;
        show((FeedbackView) screen.getView());
        // The subscription is added to disposables with the page's other subscriptions. It carries
        // the screen's actions to the controller's onAction.
        disposables.d(screen.createEventStream().subscribe(feedback::onAction));
        // Binding comes only after the widgets are shown and the event stream is subscribed.
        screen.onBind();
        // This is the last step, once the screen is fully wired. The controller's actions are cast
        // to action.Action and handled by the screen.
        feedback.showDetails(action -> screen.handleAction((action.Action) action));
    }

    /** Shows the screen's controls in the layout's widgets and takes the driver's input into them. */
    void show(FeedbackView view) {
        view.header.show((TextView2) pageTitle.getValue());
        EditTextView edit = (EditTextView) detailsEdit.getValue();
        // The details control's value is the field's hint; what is typed comes in as its changes.
        view.details.show(new BaseListener() {
            public void setMessage(String message) {
                edit.setMessage(message);
            }

            public void setValue(Object value) {
                // The control's value sets the hint, not the text, so setting it never overwrites
                // what the driver typed.
                edit.view.setHint((CharSequence) value);
            }

            public void setEnabled(boolean value) {
                edit.setEnabled(value);
            }

            public void setVisible(boolean value) {
                edit.setVisible(value);
            }
        });
        edit.view.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Every edit, including text set by code, sends the whole current text to the
                // details control.
                view.details.change(s.toString());
            }
        });
        ButtonView send = (ButtonView) sendButton.getValue();
        view.sendButton.show(send);
        // A tap is only forwarded to the send control, which decides what sending means.
        send.view.setOnClickListener(v -> view.sendButton.click());
        // The screen opens a dialog by calling this widget with a Dialog, so every screen dialog
        // goes through showDialog.
        view.dialogs.widget = this::showDialog;
        // Replaces the inherited navigationButton with the screen's own, so the toolbar's back
        // reaches the screen.
        navigationButton = view.navigationButton;
    }

    /** Shows a screen's message dialog; its button runs the dialog's callback and closes it. */
    void showDialog(Dialog dialog) {
        // Reads the view from screen, which is always set when show has routed dialogs here.
        FeedbackView view = (FeedbackView) screen.getView();
        new AlertDialog.Builder(this)
                .setTitle(dialog.title)
                .setMessage(dialog.message)
                .setPositiveButton((String) dialog.labels.get(0), (d, which) -> {
                    ((Runnable) dialog.callback).run();
                    // Both the button and a cancel close the dialog in the screen's queue. Only
                    // the button runs the callback first.
                    view.dialogs.close();
                })
                .setOnCancelListener(d -> view.dialogs.close())
                .show();
    }
}
