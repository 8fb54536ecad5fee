/*
 * A screen for sending credit. When the presenter is a BaseScreen, onCreate has it build this
 * page's ScreenView and attaches the presenter to that view, and onDestroy detaches only if that
 * happened. The three ViewContext getters pass through to the application's screenHost, so this
 * page reports the host's localized strings, icon provider and component. The eight Lazy fields
 * each take one factory index from 0 to 7 and are built once, on first access.
 */
package com.lanviren.taxi.newdriver.view.account.transfer;

import android.os.Bundle;

import kotlin.Lazy;

import iq.com.amin.karbala.driver.R;

import app.search.SendCreditScreen;

import q3.ActivityExtensionsKt;

import kotlin.LazyKt;

import tl.SendCreditViewFactory;

import xg.BaseToolbarActivity;

public final class DriverSendCreditActivity
extends BaseToolbarActivity
implements SendCreditScreen, app.screen.ViewContext
{
    /** The presenter's view of this page (createController). */
    public app.screen.ScreenView screenView;

    public final Lazy balanceLabel =
    LazyKt.lazy(new SendCreditViewFactory(this, 3));

    public final Lazy amountInput =
    LazyKt.lazy(new SendCreditViewFactory(this, 4));

    public final Lazy noteInput =
    LazyKt.lazy(new SendCreditViewFactory(this, 5));

    public final Lazy errorLabel =
    LazyKt.lazy(new SendCreditViewFactory(this, 6));

    public final Lazy titleLabel =
    LazyKt.lazy(new SendCreditViewFactory(this, 0));

    public final Lazy recipientPhoneLabel =
    LazyKt.lazy(new SendCreditViewFactory(this, 2));

    public final Lazy recipientNameLabel =
    LazyKt.lazy(new SendCreditViewFactory(this, 1));

    public final Lazy sendButton =
    LazyKt.lazy(new SendCreditViewFactory(this, 7));

    /*
	 * Methods
	 */
    @Override
    public final void onCreate(
        Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ActivityExtensionsKt.setToolbarLayout(this, R.layout.credit_transfer_send_credit);
        // The presenter (opened with its id) shows itself in its view, made in this page.
        if (presenter instanceof app.dispatch.BaseScreen) {
            // The presenter must also be an app.handlers.BasePresenter, and the returned view must
            // be a viewmodel.BaseViewModel, or the casts on the next line throw
            // ClassCastException.
            screenView = ((app.dispatch.BaseScreen) presenter).createController(this);
            ((app.handlers.BasePresenter) presenter).attach((viewmodel.BaseViewModel) screenView);
        }
    }

    @Override
    protected void onDestroy() {
        // screenView is set only in the BaseScreen branch of onCreate, so detach runs only after
        // an attach, and always before the base class tears down.
        if (screenView != null) {
            ((app.handlers.BasePresenter) presenter).detach();
        }
        super.onDestroy();
    }

    @Override
    public locale.LocalizedStrings getLocalized() {
        return ((com.lanviren.taxi.newdriver.DriverApplication) getApplication()).screenHost.getLocalized();
    }

    @Override
    public Object getIconProvider() {
        return ((com.lanviren.taxi.newdriver.DriverApplication) getApplication()).screenHost.getIconProvider();
    }

    @Override
    public Object getComponent() {
        return ((com.lanviren.taxi.newdriver.DriverApplication) getApplication()).screenHost.getComponent();
    }
}
