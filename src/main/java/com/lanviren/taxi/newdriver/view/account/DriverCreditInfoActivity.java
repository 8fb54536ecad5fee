/*
 * The wallet's credit info page: it sets its layout through showFlow and gives its presenter's
 * screen presenter the widgets it asks for. Each widget is made on its first read. Kotlin's
 * default lazy mode locks, so a widget is made once even when two threads read it. Every action
 * the page gets goes to the WalletPresenter, which must be its presenter.
 */
package com.lanviren.taxi.newdriver.view.account;

import android.os.Bundle;

import app.wallet.CreditInfoScreen;
import app.wallet.CreditInfoView;
import app.wallet.WalletPresenter;

import kotlin.Lazy;

import iq.com.amin.karbala.driver.R;

import lists.ProfileItemsListView;

import kotlin.LazyKt;

import widgets.ButtonView;
import widgets.DialogView;
import widgets.IconButtonView;
import widgets.SnackbarView;
import widgets.TextView2;

/**
 * The wallet's credit info screen: the balance, the add-credit button and the wallet's menu; each
 * widget is made on first use, after the layout is set. The page is the flow context of the
 * wallet's screen presenter (WalletPresenter.createPresenter): the presenter's events go to the
 * wallet as its actions, and the wallet's properties come back to the presenter.
 */
public final class DriverCreditInfoActivity extends FlowPageActivity implements CreditInfoView, CreditInfoScreen {
    public final Lazy titleView = LazyKt.lazy(() -> new TextView2(this, R.id.credit_info_title));
    public final Lazy backButton = LazyKt.lazy(() -> new IconButtonView(this, R.id.credit_info_back));
    public final Lazy creditAmount = LazyKt.lazy(() -> new TextView2(this, R.id.credit_info_amount));
    public final Lazy actionButton = LazyKt.lazy(() -> new ButtonView(this, R.id.credit_info_add_credit));
    public final Lazy itemsList = LazyKt.lazy(() -> new ProfileItemsListView(this, R.id.credit_info_items));
    public final Lazy snackbar = LazyKt.lazy(() -> new SnackbarView(this));
    public final Lazy dialog = LazyKt.lazy(() -> new DialogView(this));

    @Override
    public final Object getCreditInfo() {
        // The first call makes the amount widget; later calls return that same widget.
        return creditAmount.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The widgets find their views by id in this layout, so they must first be read after this
        // call.
        showFlow(R.layout.driver_credit_info);
    }

    @Override
    public final void onAction(Object action) {
        ((WalletPresenter) presenter).handleAction((mvi.Action) action);
    }
}
