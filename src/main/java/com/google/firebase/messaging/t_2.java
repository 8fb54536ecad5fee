package com.google.firebase.messaging;

import app.cardlist.BaseCardsPresenter;

/**
 * The app's listener bound to a card-list presenter (a merged class under a shrunk name); it
 * keeps the presenter it reports to.
 */
public final class t_2 {
    public final BaseCardsPresenter presenter;

    public t_2(BaseCardsPresenter presenter) {
        this.presenter = presenter;
    }
}
