package com.lanviren.taxi.newdriver.view.account;

import android.os.Bundle;

import app.handlers.BasePresenter;
import app.session4.Transition;
import app.wallet.CreditInfoPresenter;
import app.wallet.CreditInfoScreen;
import app.wallet.CreditInfoView;
import app.wallet.WalletPresenter;

import flow.FlowContext;

import format.DateFormatter;
import format.MoneyFormatter;

import icons.IconProvider;

import in.LazyValue;

import iq.com.amin.karbala.driver.R;

import lists.ProfileItemsListView;

import locale.ResourceStrings;

import r5.LazyFactory;

import strings.ScreenStrings;

import text.TextResources;

import widgets.ButtonView;
import widgets.DialogView;
import widgets.IconButtonView;
import widgets.SnackbarView;
import widgets.TextView2;

import xg.BaseToolbarActivity;

/**
 * The wallet's credit info screen: the balance, the add-credit button and the wallet's menu; each
 * widget is made on first use, after the layout is set. The page is the flow context of the
 * wallet's screen presenter (WalletPresenter.createPresenter): the presenter's events go to the
 * wallet as its actions, and the wallet's properties come back to the presenter.
 */
public final class DriverCreditInfoActivity extends BaseToolbarActivity implements CreditInfoView, CreditInfoScreen, FlowContext {
    public final LazyValue titleView = LazyFactory.lazy(() -> new TextView2(this, R.id.credit_info_title));
    public final LazyValue backButton = LazyFactory.lazy(() -> new IconButtonView(this, R.id.credit_info_back));
    public final LazyValue creditAmount = LazyFactory.lazy(() -> new TextView2(this, R.id.credit_info_amount));
    public final LazyValue actionButton = LazyFactory.lazy(() -> new ButtonView(this, R.id.credit_info_add_credit));
    public final LazyValue itemsList = LazyFactory.lazy(() -> new ProfileItemsListView(this, R.id.credit_info_items));
    public final LazyValue snackbar = LazyFactory.lazy(() -> new SnackbarView(this));
    public final LazyValue dialog = LazyFactory.lazy(() -> new DialogView(this));
    /** The screen presenter the wallet made in this page; null when the page shows no wallet. */
    public CreditInfoPresenter screen;

    @Override
    public final Object getCreditInfo() {
        return creditAmount.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_credit_info);
        if (presenter instanceof WalletPresenter) {
            WalletPresenter wallet = (WalletPresenter) presenter;
            screen = (CreditInfoPresenter) wallet.createPresenter(this);
            screen.attachView(this);
            // The wallet's properties (its balance, its menu) and notices go to the screen presenter.
            wallet.attach(new viewmodel.BaseViewModel(null) {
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
            ((WalletPresenter) presenter).detach();
            screen.detachView();
        }
        super.onDestroy();
    }

    @Override
    public final Object session() {
        return ((WalletPresenter) presenter).session();
    }

    @Override
    public final void close(BasePresenter closed, Transition transition) {
        finish();
    }

    @Override
    public final void onAction(Object action) {
        ((WalletPresenter) presenter).handleAction((mvi.Action) action);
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
