package com.lanviren.taxi.android.presentation.auth;

import app.presentation.screen.PhoneAuthUi;

import xg.BaseToolbarActivity;

/**
 * The phone sign-in screen's activity; links it is asked to open go to the browser.
 */
public final class AuthActivity extends BaseToolbarActivity implements PhoneAuthUi {
}
