/*
 * A full-screen prompt, built without a toolbar, that asks the driver to turn on notifications and
 * can only be left through its two buttons.
 */
package com.lanviren.taxi.newdriver.view;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import app.handlers.TurnOnScreen;

import iq.com.amin.karbala.driver.R;

import lk.IconPresenter;

import widgets.ButtonView;
import mg.LabelView;

import q3.ActivityExtensionsKt;

import xg.BaseActivity;

public class TurnOnActivity
extends BaseActivity
implements TurnOnScreen
{
    public LabelView titleView;
    public IconPresenter iconPresenter;
    public LabelView messageView;
    public ButtonView positiveButton;
    public ButtonView negativeButton;

    @Override
    public final void onCreate(
        Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The content must be inflated first, because each LabelView and ButtonView below is bound
        // by a view id in this layout.
        ActivityExtensionsKt.setContentLayout(this, R.layout.turn_on_page);

        titleView = new LabelView(
            this,
            R.id.turn_on_page_title);

        iconPresenter = new IconPresenter(this);

        messageView = new LabelView(
            this,
            R.id.turn_on_page_message);

        positiveButton = new ButtonView(
            this,
            R.id.turn_on_page_positive_button);

        negativeButton = new ButtonView(
            this,
            R.id.turn_on_page_negative_button);

        // The prompt to turn on push notifications: the positive button opens the app's
        // notification settings, either button closes the prompt.
        titleView.setValue(getString(R.string.turnOnNotificationsTitle));
        messageView.setValue(getString(R.string.notificationsMessage));
        positiveButton.setValue(getString(R.string.notificationsAction));
        negativeButton.setValue(getString(R.string.turnOnNotificationsLater));
        positiveButton.view.setOnClickListener(v -> {
            // The settings intent names this app's package through EXTRA_APP_PACKAGE, so the
            // system opens this app's notification page. finish follows so that coming back from
            // settings does not show the prompt again.
            startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
            finish();
        });
        negativeButton.view.setOnClickListener(v -> finish());
    }

    /**
     * The body is left empty and does not call super, so the system back action cannot close the
     * prompt.
     */
    @Override
    public final void onBackPressed()
    {
        // Back press is ignored
    }
}
