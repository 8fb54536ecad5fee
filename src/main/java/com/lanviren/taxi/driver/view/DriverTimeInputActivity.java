package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import app.views.TimeInputViewFactory;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import q3.ActivityExtensionsKt;

import xg.BaseToolbarActivity;

/**
 * The page where the driver enters a time: the time field, its hint and the done button, each made
 * on first use (ActivityFieldFunction 27-29 reads them). Its layout holds the toolbar and these
 * three views.
 */
public final class DriverTimeInputActivity extends BaseToolbarActivity {
    public final Lazy timeInputLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeInputViewFactory(this, 2));
    public final Lazy hintLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeInputViewFactory(this, 1));
    public final Lazy doneButtonLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeInputViewFactory(this, 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.driver_time_input);
    }
}
