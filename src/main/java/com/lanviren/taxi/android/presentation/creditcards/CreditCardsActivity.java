package com.lanviren.taxi.android.presentation.creditcards;

import android.os.Bundle;
import android.widget.TextView;

import creditcards.CreditCardsView;

import in.LazyValue;

import iq.com.amin.karbala.driver.R;

import lists.ProfileItemsListView;

import r5.LazyFactory;

import widgets.ButtonView;
import widgets.TextView2;

import xg.BaseToolbarActivity;

/**
 * The card list screen: its title, the cards and the action button; each widget is made on first
 * use, after the layout is set.
 */
public final class CreditCardsActivity extends BaseToolbarActivity implements CreditCardsView {
    public final LazyValue titleView = LazyFactory.lazy(() -> new TextView2((TextView) findViewById(R.id.credit_cards_title)));
    public final LazyValue cardsListView = LazyFactory.lazy(() -> new ProfileItemsListView(this, R.id.credit_cards_list));
    public final LazyValue actionView = LazyFactory.lazy(() -> new ButtonView(this, R.id.credit_cards_action));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.credit_cards);
    }
}
