package com.google.firebase.messaging;

import app.cardlist.BaseCardsPresenter;

/**
 * The app's listener bound to a card-list presenter (a merged class under a shrunk name); it
 * keeps the presenter it reports to.
 */
public final class t_2 {
    public final BaseCardsPresenter presenter;
    /**
     * Whether the presenter's request is in progress (ActionRunnable kind 11 ends it).
     */
    public final io.reactivex.rxjava3.subjects.b_2 d = io.reactivex.rxjava3.subjects.b_2.H(false);

    public t_2(BaseCardsPresenter presenter) {
        this.presenter = presenter;
    }
}
