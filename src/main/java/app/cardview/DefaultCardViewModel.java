/*
 * Holds two update streams as final fields created with the model, so subscribers and emitters
 * always share the same instances.
 */
package app.cardview;

import app.cards.CardViewModel;

import io.reactivex.rxjava3.subjects.h_2;

/**
 * The card list's updates: changed cards, and ids of cards whose state changed.
 */
public final class DefaultCardViewModel implements CardViewModel {
    public final h_2 cardUpdates = new h_2();
    public final h_2 cardIdUpdates = new h_2();
}
