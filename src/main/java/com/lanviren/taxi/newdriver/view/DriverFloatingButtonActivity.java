/*
 * Sets the toolbar layout for the floating button page; its two switch views are made only when
 * first read.
 */
package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import q3.ActivityExtensionsKt;

import widgets.SwitchView;

import xg.BaseToolbarActivity;

/**
 * The floating button page: its two switches, each made on first use (FunctionDispatcher 7 and 8
 * read them), in its layout with the toolbar.
 */
public final class DriverFloatingButtonActivity extends BaseToolbarActivity {
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so each switch may only be read on one thread, the
     * one that made it.
     */
    public final Lazy primarySwitch = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> new SwitchView(this, R.id.floating_button_primary_switch));
    public final Lazy secondarySwitch = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> new SwitchView(this, R.id.floating_button_secondary_switch));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.driver_floating_button);
    }
}
