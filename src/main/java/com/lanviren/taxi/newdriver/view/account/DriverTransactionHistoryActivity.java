package com.lanviren.taxi.newdriver.view.account;

import android.os.Bundle;

import app.handlers.BasePresenter;
import app.session4.Transition;
import app.wallet.CreditInfoPresenter;
import app.wallet.TransactionsPresenter;

import flow.FlowContext;

import format.DateFormatter;
import format.MoneyFormatter;

import icons.IconProvider;

import in.LazyValue;

import iq.com.amin.karbala.driver.R;

import locale.ResourceStrings;

import r5.LazyFactory;

import strings.ScreenStrings;

import text.TextResources;

import transactions.TransactionsListView;

import xg.BaseToolbarActivity;

/**
 * The wallet's transaction history page: its back button, a loading indicator and the
 * transactions by day. The page is the flow context of the history's screen presenter
 * (TransactionsPresenter.createPresenter): the presenter's events go to the history, and the
 * history's updates come back to the presenter.
 */
public final class DriverTransactionHistoryActivity extends BaseToolbarActivity implements FlowContext {
    public final LazyValue transactionList = LazyFactory.lazy(() -> new TransactionsListView(this, R.id.transactions_list));
    /** The screen presenter the history made in this page; null when the page shows no history. */
    public CreditInfoPresenter screen;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_history);
        if (presenter instanceof TransactionsPresenter) {
            TransactionsPresenter history = (TransactionsPresenter) presenter;
            screen = (CreditInfoPresenter) history.createPresenter(this);
            screen.attachView(this);
            // The history's updates (its currency, its transactions) go to the screen presenter.
            history.attach(new viewmodel.BaseViewModel(null) {
                @Override
                public io.reactivex.rxjava3.core.Observable createJobs() {
                    return null;
                }

                @Override
                public ui.ScreenState createState() {
                    return null;
                }

                @Override
                public void onAction(action.Action action) {
                    screen.handleEvent((action.BaseAction) action);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (screen != null) {
            ((TransactionsPresenter) presenter).detach();
            screen.detachView();
        }
        super.onDestroy();
    }

    @Override
    public final Object session() {
        return ((TransactionsPresenter) presenter).session();
    }

    @Override
    public final void close(BasePresenter closed, Transition transition) {
        finish();
    }

    @Override
    public final void onAction(Object action) {
        ((TransactionsPresenter) presenter).onScreenEvent((action.BaseAction) action);
    }

    @Override
    public final ScreenStrings screenStrings() {
        return ResourceStrings.of(this, ScreenStrings.class);
    }

    @Override
    public final TextResources texts() {
        return ResourceStrings.of(this, TextResources.class);
    }

    @Override
    public final MoneyFormatter moneyFormatter() {
        return new MoneyFormatter();
    }

    @Override
    public final DateFormatter dateFormatter() {
        return new DateFormatter();
    }

    @Override
    public final IconProvider icons() {
        return ((com.lanviren.taxi.newdriver.DriverApplication) getApplication()).screenHost.icons;
    }
}
