/*
 * Shows the view_image layout with two views made on first read by ViewImageFactory, told apart by
 * id: 0 for the image and 1 for the back button. onCreate sets the layout and then reads the
 * button, so the button exists once the page is up.
 */
package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import app.screens.ViewImageFactory;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import xg.BaseToolbarActivity;

/**
 * The image viewer screen (opened by NavigationConsumer, action 2): the view_image layout, its
 * image and its back button, each made on first use by ViewImageFactory; the back button runs the
 * page's back.
 */
public final class ViewImageActivity extends BaseToolbarActivity {
    public final Lazy image = lazy(0);
    public final Lazy navigationButton = lazy(1);

    /**
     * Each call makes its own Lazy with no locking (NONE), so its value should only be read on the
     * main thread, where views are made.
     */
    public final Lazy lazy(int id) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewImageFactory(this, id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_image);
        // Reading the value after setContentView makes the button now, with the layout in place.
        // The image is only made when something first reads it.
        navigationButton.getValue();
    }

    /** The page's back action. */
    public final Runnable backButton() {
        // Nothing runs until the returned Runnable is run, and each call gives a new Runnable
        // bound to this page.
        return this::onBackPressed;
    }
}
