/*
 * Shows the driver's documents page and connects it to a PresenterBase presenter. onCreate sets
 * the toolbar layout and, only for a PresenterBase, asks it to create a ScreenView with this
 * activity as its ViewContext. It then attaches that view to the activity and hands it to the
 * presenter. onDestroy undoes both links when a view was made. While the presenter is not
 * finished, back presses and the view's results reach it as actions. Strings, icons and the
 * component come from the application's screenHost.
 */
package com.lanviren.taxi.android.presentation.view;

import android.os.Bundle;

import action.ViewModelHost;

import actions.ActionType;
import actions.ActionWrapper;

import app.dispatch.PresenterBase;
import app.screen.ActionEvent;
import app.screen.ScreenView;
import app.screen.ViewContext;
import app.screens.DocumentsScreenFactory;

import com.lanviren.taxi.newdriver.DriverApplication;

import iq.com.amin.karbala.driver.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import locale.LocalizedStrings;

import q3.ActivityExtensionsKt;

import viewmodel.BaseViewModel;

import xg.BaseToolbarActivity;

/**
 * The driver's documents page of the registration flow (layout documents): the title, the message,
 * the documents list, the save button and the frame of the documents' photos, each made on first
 * use by DocumentsScreenFactory. Its presenter, the documents screen (app.dispatch.CardSettingsScreen,
 * a host presenter), makes its view in this page (the page is the view's context, with the app's
 * texts, icons and component); the view is attached to this page and to the presenter, and what
 * the driver does in it (the view's results) goes to the presenter as its actions, as back does.
 */
public final class DocumentsActivity extends BaseToolbarActivity implements ViewContext, ViewModelHost {
    /**
     * The factory ids do not follow field order: 4 is the title, 2 the message, 3 the save button,
     * 0 the list and 1 the background.
     */
    public final Lazy title = lazy(4);
    public final Lazy message = lazy(2);
    public final Lazy saveButton = lazy(3);
    public final Lazy documentsList = lazy(0);
    public final Lazy background = lazy(1);
    /** The presenter's view of this page (createView). */
    public ScreenView screenView;

    public final Lazy lazy(int id) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, new DocumentsScreenFactory(this, id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.documents);
        // With any other presenter no view is made and screenView stays null, which is what
        // onDestroy checks before detaching.
        if (presenter instanceof PresenterBase) {
            PresenterBase documents = (PresenterBase) presenter;
            screenView = documents.createView(this);
            ((BaseViewModel) screenView).attach(this);
            // The view is bound to this page first and only then handed to the presenter.
            documents.attach((BaseViewModel) screenView);
        }
    }

    @Override
    protected void onDestroy() {
        // A non-null screenView means onCreate took the PresenterBase branch, so the cast below
        // holds. The presenter is detached before the view, the reverse of the attach order.
        if (screenView != null) {
            ((PresenterBase) presenter).detach();
            ((BaseViewModel) screenView).detach();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The presenter decides: it asks to confirm a logout, or closes this page going back.
        if (presenter instanceof PresenterBase && !((PresenterBase) presenter).finished) {
            ((PresenterBase) presenter).onAction(new ActionWrapper(ActionType.BACK, null));
            // Returning here keeps the default handling from also closing the page. The default
            // runs only when the presenter is finished or is not a PresenterBase.
            return;
        }
        super.onBackPressed();
    }

    @Override
    public LocalizedStrings strings() {
        // strings() and getLocalized() return the same application-wide texts.
        return getLocalized();
    }

    /** The view's result, an action of the driver, goes to the presenter. */
    @Override
    public void onResult(Object result) {
        // Results that arrive after the presenter has finished are dropped. The casts assume a
        // PresenterBase presenter and an ActionEvent result, and throw otherwise.
        if (!((PresenterBase) presenter).finished) {
            ((PresenterBase) presenter).onAction((ActionEvent) result);
        }
    }

    @Override
    public LocalizedStrings getLocalized() {
        // This assumes the application is a DriverApplication. Texts, icons and the component are
        // all taken from its shared screenHost rather than kept by the page.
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
