package com.lanviren.taxi.android.presentation.transactiondetails;

import android.os.Bundle;
import android.widget.TextView;

import in.LazyValue;

import iq.com.amin.karbala.driver.R;

import lists.ProfileItemsListView;

import r5.LazyFactory;

import transactions.TransactionDetailsView;

import widgets.TextView2;

import xg.BaseToolbarActivity;

/**
 * The transaction details screen: its title, the transaction's fields, the comment and the footer;
 * each widget is made on first use, after the layout is set.
 */
public final class TransactionDetailsActivity extends BaseToolbarActivity implements TransactionDetailsView {
    public final LazyValue titleView = LazyFactory.lazy(() -> new TextView2((TextView) findViewById(R.id.transaction_details_title)));
    public final LazyValue listView = LazyFactory.lazy(() -> new ProfileItemsListView(this, R.id.transaction_details_fields));
    public final LazyValue detailsView = LazyFactory.lazy(() -> new TextView2((TextView) findViewById(R.id.transaction_details_comment_value)));
    public final LazyValue footerView = LazyFactory.lazy(() -> new TextView2((TextView) findViewById(R.id.transaction_details_footer)));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_details);
    }
}
