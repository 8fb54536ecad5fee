/*
 * Builds the time grid page and hosts a SelectionPresenter's controller while the page lives.
 * onCreate sets the layout and title, makes the grid list, then attaches the controller made with
 * this page, and onDestroy detaches it. As the PresenterContext, the page passes session and close
 * requests on to the app's screen host.
 */
package com.lanviren.taxi.driver.view;

import android.os.Bundle;

import app.core.PresenterContext;
import app.handlers.BasePresenter;
import app.selection.SelectionPresenter;
import app.session4.Transition;
import app.views.TimeSelectGridFactory;

import com.lanviren.taxi.newdriver.DriverApplication;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import q3.ActivityExtensionsKt;

import viewmodel.BaseViewModel;

import xg.BaseToolbarActivity;

/**
 * The page where the driver picks a time from a grid: the grid's spacing in pixels and the grid's
 * list, each made on first use. Its layout holds the toolbar and the grid, which is made when the
 * page is. Its presenter (the time selection, app.timeselect.TimeSelectPresenter, opened with its
 * id) makes its controller in the page, which is the controller's context (in the app's screen
 * host), and shows itself in it.
 */
public final class DriverTimeSelectActivity extends BaseToolbarActivity implements PresenterContext {
    /**
     * The unchecked cast assumes that factory index 0 gives an Integer. That is only checked where
     * a caller reads the value as an Integer.
     */
    @SuppressWarnings("unchecked")
    public final Lazy<Integer> gridSpacing = (Lazy<Integer>) (Lazy<?>) LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeSelectGridFactory(this, 0));
    public final Lazy timeList = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeSelectGridFactory(this, 1));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.driver_time_select);
        getToolbarController().setTitle(getString(R.string.TimeSelect_Title));
        // The list is made now rather than on first read, so the grid exists before the
        // presenter's controller is made and attached.
        timeList.getValue();
        if (presenter instanceof SelectionPresenter) {
            ((SelectionPresenter) presenter).attach((BaseViewModel) ((SelectionPresenter) presenter).createController(this));
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter instanceof SelectionPresenter) {
            ((SelectionPresenter) presenter).detach();
        }
        super.onDestroy();
    }

    @Override
    public Object session() {
        return ((DriverApplication) getApplication()).screenHost.session();
    }

    /**
     * The presenter and transition go to the screen host unchanged.
     */
    @Override
    public void close(BasePresenter presenter, Transition transition) {
        ((DriverApplication) getApplication()).screenHost.close(presenter, transition);
    }
}
