/*
 * An abstract launcher activity that sets the sign_in layout, loads resource strings, and creates
 * and attaches a LauncherViewModel. onDestroy detaches the view model again. Ten views come lazily
 * from SignInViewFactory by kind 0 to 9. The back key is a BackKey: a widget that shows nothing
 * and only turns back presses into an event on the property it is given.
 */
package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listener.BaseListener;
import app.screens.SignInViewFactory;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import launcher.LauncherViewModel;

import locale.LocalizedStrings;
import locale.ResourceStrings;

import action.ViewModelHost;

import ui.EventSource;
import ui.ValueProperty;

/**
 * The launcher screen: shows LauncherViewModel's state in the sign_in layout. Each widget is made
 * on first use by SignInViewFactory, chosen by kind; the back key is the exit.
 */
public abstract class SignInStatusActivity extends AppCompatActivity implements ViewModelHost {
    public final Lazy modeImage = lazy(0);
    public final Lazy imageContainer = lazy(1);
    public final Lazy message = lazy(2);
    public final Lazy primaryButton = lazy(3);
    public final Lazy progress = lazy(4);
    public final Lazy reconnectText = lazy(5);
    public final Lazy secondaryButton = lazy(6);
    public final Lazy errorTitle = lazy(7);
    public final Lazy updateSwitch = lazy(8);
    public final Lazy switchLabel = lazy(9);
    public final BackKey exitButton = new BackKey();
    public LocalizedStrings strings;
    public LauncherViewModel viewModel;

    /**
     * NONE-mode lazies; kind picks the view, from 0 for the mode image to 9 for the switch label.
     */
    public final Lazy lazy(int kind) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new SignInViewFactory(this, kind));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_in);
        // strings() returns this field, which is null until this line, so it is filled before the
        // view model is made.
        strings = ResourceStrings.of(this);
        viewModel = new LauncherViewModel(this);
        // The view model is attached only after the layout and the strings exist.
        viewModel.attach(this);
    }

    @Override
    protected void onDestroy() {
        // The view model is detached before the superclass tears the activity down.
        viewModel.detach();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default back handling is never called, so back does not close the page by itself. It
        // only sends TRUE to the property given through listen.
        exitButton.property.onEvent(Boolean.TRUE);
    }

    @Override
    public final LocalizedStrings strings() {
        return strings;
    }

    /**
     * The back key as the exit property's widget: it shows nothing, and a press is its event.
     */
    public static final class BackKey implements BaseListener, EventSource {
        /**
         * Set by listen, and null until that call.
         */
        public ValueProperty property;

        @Override
        public final void listen(ValueProperty property) {
            this.property = property;
        }

        /**
         * The setters are empty because the back key has nothing to display.
         */
        @Override
        public final void setMessage(String message) {
        }

        @Override
        public final void setValue(Object value) {
        }

        @Override
        public final void setEnabled(boolean value) {
        }

        @Override
        public final void setVisible(boolean value) {
        }
    }
}
