package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import app.handlers.TurnOnScreen;

import iq.com.amin.karbala.driver.R;

import lk.IconPresenter;

import widgets.ButtonView;
import mg.LabelView;

import q3.ActivityExtensionsKt;

import xg.BaseActivity;

/**
 * Full screen prompt with title, icon, message and two buttons, laid out without a toolbar.
 */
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
    }

    /**
     * Overridden with an empty body so back never closes the prompt; the user must pick one of the
     * buttons.
     */
    @Override
    public final void onBackPressed()
    {
        // Back press is ignored
    }
}
