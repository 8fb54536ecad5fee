package com.lanviren.taxi.driver.view;

import app.views.TimeInputViewFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import xg.BaseToolbarActivity;

/**
 * The page where the driver enters a time: the time field, its hint and the done button, each made
 * on first use.
 */
public final class DriverTimeInputActivity extends BaseToolbarActivity {
    public final Lazy timeInputLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeInputViewFactory(this, 2));
    public final Lazy hintLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeInputViewFactory(this, 1));
    public final Lazy doneButtonLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeInputViewFactory(this, 0));
}
