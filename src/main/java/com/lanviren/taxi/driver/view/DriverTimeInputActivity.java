/*
 * Builds the time entry page and ties it to a BaseScreen presenter for as long as the page lives.
 * onCreate sets the layout and title. For a BaseScreen, it keeps the controller made for this page
 * in screenView and attaches it, and onDestroy detaches only when that happened. The back key
 * becomes a CANCEL message to the presenter instead of closing the page.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import app.dispatch.BaseScreen;
import app.views.TimeInputViewFactory;

import com.lanviren.taxi.newdriver.DriverApplication;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import q3.ActivityExtensionsKt;

import timesetup.TimeSetupEvent;
import timesetup.TimeSetupMessage;

import xg.BaseToolbarActivity;

/**
 * The page where the driver enters a time: the time field, its hint and the done button, each made
 * on first use (ActivityFieldFunction 27-29 reads them). Its layout holds the toolbar and these
 * three views. Its presenter (app.settings.TimeSetupPresenter, opened with its id) shows itself in
 * the view it makes in the page (ScreenController 14); the back key leaves it without a time.
 */
public final class DriverTimeInputActivity extends BaseToolbarActivity implements app.screen.ViewContext {
    /**
     * Factory indices run opposite to the field order: 2 is the input, 1 the hint and 0 the done
     * button. There is no locking, so the fields are read on the main thread.
     */
    public final Lazy timeInputLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeInputViewFactory(this, 2));
    public final Lazy hintLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeInputViewFactory(this, 1));
    public final Lazy doneButtonLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeInputViewFactory(this, 0));
    /** The presenter's view of this page (createController). */
    public app.screen.ScreenView screenView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.driver_time_input);
        getToolbarController().setTitle(getString(R.string.TimeInput_Title));
        if (presenter instanceof BaseScreen) {
            // The controller is kept so that onDestroy can tell whether attach ran.
            screenView = ((BaseScreen) presenter).createController(this);
            ((BaseScreen) presenter).attach((viewmodel.BaseViewModel) screenView);
        }
    }

    @Override
    public void onBackPressed() {
        // The page doesn't close itself here: the CANCEL message, with a null value, goes to the
        // presenter. The default back behaviour runs only when there is no BaseScreen presenter.
        if (presenter instanceof BaseScreen) {
            ((BaseScreen) presenter).mode(new TimeSetupMessage(TimeSetupEvent.CANCEL, null));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // screenView stays null when the presenter was not a BaseScreen, so no detach or cast
        // happens in that case.
        if (screenView != null) {
            ((BaseScreen) presenter).detach();
        }
        super.onDestroy();
    }

    @Override
    public locale.LocalizedStrings getLocalized() {
        return ((DriverApplication) getApplication()).screenHost.getLocalized();
    }

    @Override
    public Object getIconProvider() {
        return ((DriverApplication) getApplication()).screenHost.getIconProvider();
    }

    @Override
    public Object getComponent() {
        return ((DriverApplication) getApplication()).screenHost.getComponent();
    }
}
