/*
 * Wires a ContactUsController to the get-in-touch layout through a type 0 ScreenPresenter. The
 * screen's view is attached to this page and its bindings stream is subscribed to the controller.
 * The controller in turn gets a callback that hands its actions back to the screen.
 */
package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import app.presenter.GetInTouchScreenView;
import app.presenter.ScreenPresenter;
import app.support.ContactUsController;

import events.ScreenHost;

import iq.com.amin.karbala.driver.R;

import q3.ActivityExtensionsKt;

import xg.BaseToolbarActivity;

/**
 * The get-in-touch screen (opened by NavigationConsumer, action 1, and the side menu): its
 * controller's contact details shown by the get-in-touch screen (ScreenPresenter type 0) in the
 * get_in_touch layout; the screen's input goes to the controller.
 */
public final class GetInTouchActivity extends BaseToolbarActivity {
    public ScreenPresenter screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.get_in_touch);
        ContactUsController contact = (ContactUsController) presenter;
        if (contact == null) {
            // Without a controller the page only shows its layout and screen stays null.
            return;
        }
        screen = new ScreenPresenter((ScreenHost) contact.client, 0);
        ((GetInTouchScreenView) screen.getView()).attach(this);
        // Input flows from screen to controller through this subscription, which is held in
        // disposables. Actions flow back through the callback below.
        disposables.d(screen.createBindings().subscribe(contact::onAction));
        contact.show(action -> screen.handleAction((action.Action) action));
    }
}
