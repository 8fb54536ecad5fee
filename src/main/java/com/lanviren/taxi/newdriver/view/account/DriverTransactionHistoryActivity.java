/*
 * The transaction history page: it sets its layout through showFlow, makes its list widget on
 * first read and sends every action to the TransactionsPresenter, which must be its presenter.
 */
package com.lanviren.taxi.newdriver.view.account;

import android.os.Bundle;

import app.wallet.TransactionsPresenter;

import kotlin.Lazy;

import iq.com.amin.karbala.driver.R;

import kotlin.LazyKt;

import transactions.TransactionsListView;

/**
 * The wallet's transaction history page: its back button, a loading indicator and the
 * transactions by day. The page is the flow context of the history's screen presenter
 * (TransactionsPresenter.createPresenter): the presenter's events go to the history, and the
 * history's updates come back to the presenter.
 */
public final class DriverTransactionHistoryActivity extends FlowPageActivity {
    /**
     * The widget is made when first read; that read must come after showFlow has set the layout.
     */
    public final Lazy transactionList = LazyKt.lazy(() -> new TransactionsListView(this, R.id.transactions_list));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFlow(R.layout.transaction_history);
    }

    @Override
    public final void onAction(Object action) {
        ((TransactionsPresenter) presenter).onScreenEvent((action.BaseAction) action);
    }
}
