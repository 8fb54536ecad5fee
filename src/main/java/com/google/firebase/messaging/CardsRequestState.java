/*
 * Pairs a card-list presenter with a subject for its request state. Both are fixed at
 * construction, and the subject is created from false.
 */
package com.google.firebase.messaging;

import app.cardlist.BaseCardsPresenter;

/**
 * The request state of a card-list presenter (the presenter's listener): it keeps the presenter
 * it reports to and whether its request is in progress.
 */
public final class CardsRequestState {
    public final BaseCardsPresenter presenter;
    /**
     * Whether the presenter's request is in progress (ActionRunnable kind 11 ends it).
     */
    public final io.reactivex.rxjava3.subjects.b_2 inProgress = io.reactivex.rxjava3.subjects.b_2.H(false);

    public CardsRequestState(BaseCardsPresenter presenter) {
        this.presenter = presenter;
    }
}
