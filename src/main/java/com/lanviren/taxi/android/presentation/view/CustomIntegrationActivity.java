package com.lanviren.taxi.android.presentation.view;

import app.api.State;
import xg.BaseToolbarActivity;

/**
 * The custom integration screen (a web page); readyState is the page's ready state its binder
 * (app.screens.CustomIntegrationBinder) hands it.
 */
public final class CustomIntegrationActivity extends BaseToolbarActivity {
    public State readyState;
}
