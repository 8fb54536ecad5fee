package com.lanviren.taxi.android.presentation.creditcards;

import android.os.Bundle;
import android.widget.TextView;

import in.LazyValue;

import iq.com.amin.karbala.driver.R;

import payment.ui.AddCreditCardView;

import r5.LazyFactory;

import widgets.ButtonView;
import widgets.TextView2;

import xg.BaseToolbarActivity;

/**
 * The add-card screen: its submit button, the card's details and the loading indicator; each
 * widget is made on first use, after the layout is set.
 */
public final class AddCreditCardActivity extends BaseToolbarActivity implements AddCreditCardView {
    public final LazyValue submitView = LazyFactory.lazy(() -> new ButtonView(this, R.id.add_card_add_button));
    public final LazyValue cardDetailsView = LazyFactory.lazy(() -> new TextView2((TextView) findViewById(R.id.add_card_number)));
    public final LazyValue loadingView = LazyFactory.lazy(() -> findViewById(R.id.add_card_loading));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_credit_card);
    }
}
