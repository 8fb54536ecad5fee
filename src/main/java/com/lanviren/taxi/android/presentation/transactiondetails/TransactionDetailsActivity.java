/*
 * Shows one transaction's details. onCreate takes the details presenter from the history presenter
 * and makes it the page's presenter. It builds the details screen on that presenter's screen host
 * and hands the screen's title, fields, comment label and comment their widgets. It then links the
 * screen's events to the presenter and the presenter's actions back to the screen before starting
 * the presenter. The back key clicks the screen's navigation control when there is one.
 */
package com.lanviren.taxi.android.presentation.transactiondetails;

import android.os.Bundle;
import android.widget.TextView;

import app.events.ScreenEvent;
import app.presentation.screen.MultiScreenPresenter;
import app.profile.presenter.ProfilePresenter;
import app.wallet.TransactionsPresenter;

import bm.TransactionView;

import app.presentation.screen.Control;

import events.ScreenHost;

import kotlin.Lazy;

import iq.com.amin.karbala.driver.R;

import kotlin.LazyKt;

import transactions.TransactionDetailsView;
import transactions.TransactionFieldsView;

import widgets.TextView2;

import xg.BaseToolbarActivity;

/**
 * The transaction details screen: its title, the transaction's fields, the comment and the footer;
 * each widget is made on first use, after the layout is set. Opened by the wallet's history with
 * its id, it shows the history's details (ProfilePresenter) on MultiScreenPresenter type 10.
 */
public final class TransactionDetailsActivity extends BaseToolbarActivity implements TransactionDetailsView {
    /**
     * Each widget looks up its view on first getValue, so none may be read before setContentView.
     */
    public final Lazy titleView = LazyKt.lazy(() -> new TextView2((TextView) findViewById(R.id.transaction_details_title)));
    public final Lazy listView = LazyKt.lazy(() -> new TransactionFieldsView(this, R.id.transaction_details_fields));
    public final Lazy detailsView = LazyKt.lazy(() -> new TextView2((TextView) findViewById(R.id.transaction_details_comment_value)));
    public final Lazy footerView = LazyKt.lazy(() -> new TextView2((TextView) findViewById(R.id.transaction_details_footer)));
    public MultiScreenPresenter screen;
    /** The screen's back control: the back key is its click. */
    public Control navigationButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_details);
        if (!(presenter instanceof TransactionsPresenter)) {
            return;
        }
        ProfilePresenter details = ((TransactionsPresenter) presenter).details;
        // The page shows the details: closing them closes it.
        presenter = details;
        screen = new MultiScreenPresenter((ScreenHost) details.screen, 10, 0);
        // The screen's ui is set to this page before its view is read below.
        screen.ui = this;
        TransactionView view = (TransactionView) screen.getView();
        view.title.show((TextView2) titleView.getValue());
        view.items.show((TransactionFieldsView) listView.getValue());
        // The comment label is built from its id here and is not kept in a field.
        view.commentLabel.show(new TextView2((TextView) findViewById(R.id.transaction_details_comment_title)));
        view.comment.show((TextView2) detailsView.getValue());
        navigationButton = view.navigationButton;
        // Events flow from the screen to the presenter here, and actions flow from the presenter
        // to the screen through the view model below.
        disposables.d(screen.createEventStream().subscribe(event -> details.onEvent((ScreenEvent) event)));
        // onBind runs only after the widgets and the event subscription are in place.
        screen.onBind();
        details.attach(new viewmodel.BaseViewModel(null) {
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
                screen.handleAction(action);
            }
        });
        // The presenter is started only after both directions are linked.
        details.onStarted();
    }

    @Override
    public void onBackPressed() {
        // navigationButton is null when the presenter was not a TransactionsPresenter, and back
        // then falls to the base behavior.
        if (navigationButton != null) {
            navigationButton.click();
            return;
        }
        super.onBackPressed();
    }
}
