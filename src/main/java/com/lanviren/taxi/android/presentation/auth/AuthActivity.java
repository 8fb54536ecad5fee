package com.lanviren.taxi.android.presentation.auth;

import app.auth.ui.AuthViewFactory;
import app.presentation.screen.PhoneAuthUi;

import kotlin.Lazy;
import kotlin.LazyKt;

import xg.BaseToolbarActivity;

/**
 * The phone sign-in screen's activity; links it is asked to open go to the browser.
 */
public final class AuthActivity extends BaseToolbarActivity implements PhoneAuthUi {
    /** The phone number block, made once when first asked for. */
    public final Lazy phoneLayout = LazyKt.lazy(new AuthViewFactory(this, 5));
}
