/*
 * Declares the three properties of the transactions screen. Each one has a factory that builds its
 * widget from the host view by id.
 */
package transactions;

import android.app.Activity;

import components.ProgressView;

import iq.com.amin.karbala.driver.R;

import screen.BaseScreenModel;

import ui.ComputedProperty;
import ui.ScreenContext;
import ui.ValueProperty;

import widgets.PagedListWidget;

/**
 * The wallet's transactions screen: its back button, a loading indicator and the transactions in
 * groups.
 */
public final class TransactionsScreen extends BaseScreenModel {
    public final ComputedProperty backButton;
    public final ValueProperty loadingIndicator;
    public final PagedListWidget transactionsList;

    public TransactionsScreen(ScreenContext context) {
        super(context);
        // Each factory casts the view it receives to Activity, so the host must be an Activity.
        // The widget then finds its own view by the id it is given.
        backButton = new ComputedProperty(this, view -> new widgets.IconButtonView((Activity) view, R.id.transactions_back));
        loadingIndicator = new ValueProperty(this, view -> new ProgressView((Activity) view, R.id.transactions_loading));
        transactionsList = new PagedListWidget(this, view -> new TransactionsListView((Activity) view, R.id.transactions_list));
    }
}
