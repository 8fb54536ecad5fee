/*
 * Drives a ladder screen over a fixed list of items. The constructor takes the repository and a
 * navigator from the controller's router, onStart subscribes to the repository and calls q on the
 * s_2 holder, and onStop calls r on it. handleAction reloads the screen, sends an API request
 * through the navigator, or selects an item by id.
 */
package app.dispatch;

import com.google.android.gms.internal.measurement.l3;

import java.util.List;

import androidx.emoji2.text.s_2;

import app.actions.CardSelectAction;
import app.actions.CardSelectEvent;
import app.api.ApiClient;
import app.api.ApiMapper;
import app.cardlist.BaseCardsPresenter;
import app.di2.LazyPresenterHolder;
import app.driver.EventMapper;
import app.handlers.ApiCallback;
import app.handlers.PresenterBase;
import app.ladder.LadderItem;
import app.presenter.ScreenPresenter;
import app.quavivia.ObvaBexFeature;
import app.router.RouterComponent;
import app.rx.OwnerConsumer;
import ui.ScreenContext;
import app.session4.ScrollDirection;
import app.core.Action;
import app.state.Reducer;
import app.state.StringHelper;

public final class LadderPresenter extends PresenterBase {
    public final l3 provider;
    public final List items;
    public final String routeKey;
    public ObvaBexFeature navigator;
    public l3 repository;
    public final s_2 subscriptions;
    public LadderItem selectedItem;

    public LadderPresenter(ScreenContext screenContext, List items, String routeKey, l3 provider) {
        super(screenContext);
        RouterComponent c = ((BaseCardsPresenter) controller()).router;
        this.repository = c.repository();
        // handleAction later casts the navigator to ApiClient, so the presenter this holder
        // returns must be one, or that cast throws.
        this.navigator = ((LazyPresenterHolder) c.presenterHolder).getValidatedPresenter();
        this.items = items;
        this.routeKey = routeKey;
        this.provider = provider;
        this.subscriptions = new s_2(this);
    }

    @Override
    public final ScrollDirection getAnimationDirection() {
        return ScrollDirection.TO_BOTTOM;
    }

    @Override
    public final Reducer createReducer(StringHelper helper) {
        return new ScreenPresenter(helper, 3);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The repository subscription is added to composite with the presenter's other
        // disposables, and OwnerConsumer kind 0 receives its values.
        this.composite.addAll(this.repository.l().subscribe(new OwnerConsumer(this, 0)));
        this.subscriptions.q();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // super.onStop runs first, then r on the subscriptions holder, matching the q call made at
        // the end of onStart.
        this.subscriptions.r();
    }

    @Override
    public final void handleAction(Action action) {
        CardSelectEvent cardSelectEvent = (CardSelectEvent) action;
        switch (((CardSelectAction) cardSelectEvent.type).ordinal()) {
            case 0:
                reload();
                return;
            case 1:
                ApiClient client = (ApiClient) this.navigator;
                // The request uses callback code 22 with the provider and mapper code 1. Its
                // result passes through EventMapper 26 and reaches OwnerConsumer kind 1, and the
                // subscription is kept in composite.
                this.composite.addAll(
                        new io.reactivex.rxjava3.internal.operators.maybe.o(
                                client.requestMaybe(this, new ApiCallback(client, 22, this.provider), new ApiMapper(client, 1)),
                                new EventMapper(26),
                                1)
                                .subscribe(new OwnerConsumer(this, 1)));
                return;
            case 2:
                String itemId = (String) cardSelectEvent.payload;
                // The lookup result replaces selectedItem even when it is null, but only a found
                // item triggers reload. For example, an unknown id clears the selection without
                // reloading.
                this.selectedItem = this.repository.k(this.items, itemId);
                if (this.selectedItem != null) {
                    reload();
                }
                return;
        }
    }
}
