package app.adapters

import app.adapter.DetailsItemAdapterConfig
import app.cards.CardViewHolder
import app.cards.CardViewHolderFactory
import iq.com.amin.karbala.driver.R

/**
 * The card list's rows: the card_item layout, each row a CardViewHolder.
 */
fun CardsAdapterFactory(): DetailsItemAdapterConfig<CardViewHolder> = DetailsItemAdapterConfig(R.layout.card_item, CardViewHolderFactory)
