/*
 * Shows the identity code layout with six views that IdentityCodeFactory makes lazily from an
 * index. The factory-made click handler runs when the confirm view is tapped.
 */
package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import app.screens.IdentityCodeFactory;

import handlers.ClickHandler;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import widgets.EditTextView;

import xg.BaseToolbarActivity;

/**
 * The identity code page in the identity_code layout: the user's photo, the code field, its hint,
 * the confirm button's click, the message and the page's hint, each made on first use by
 * IdentityCodeFactory; confirm hands the typed code on as the page's action.
 */
public final class IdentityCodeActivity extends BaseToolbarActivity {
    public final Lazy photo = lazy(0);
    public final Lazy code = lazy(1);
    public final Lazy codeHint = lazy(2);
    public final Lazy confirmClick = lazy(3);
    public final Lazy message = lazy(4);
    public final Lazy hint = lazy(5);

    /**
     * These lazies use NONE mode with no locking, so they are meant to be read on the UI thread.
     */
    public final Lazy lazy(int kind) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new IdentityCodeFactory(this, kind));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.identity_code);
        // The handler is made on the first tap, not in onCreate. The cast assumes index 3 gives a
        // ClickHandler.
        findViewById(R.id.identity_code_confirm).setOnClickListener(v -> ((ClickHandler) confirmClick.getValue()).run());
    }

    /**
     * Returns the code field as an EditTextView, making it on the first call.
     */
    public final EditTextView codeInput() {
        return (EditTextView) code.getValue();
    }
}
