/*
 * Feeds SideMenuPresenter from three streams chosen by kind: kind 0 emits a computed list as
 * SET_MENU_ITEMS, kind 1 reloads the list cache from profile documents, and any other kind empties
 * the cache.
 */
package app.dispatch;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.emoji2.text.s_2;

import app.event.Event;
import app.handler.OrderChannelController;
import app.messages2.DriverProfile2;
import events.MenuEventType;

public final class MenuEventConsumer implements Consumer {
    public final int kind;
    public final SideMenuPresenter owner;

    public MenuEventConsumer(SideMenuPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object event) {
        Event e = Event.INSTANCE;
        int i = this.kind;
        SideMenuPresenter presenter = this.owner;
        switch (i) {
            case 0:
                presenter.emit(MenuEventType.SET_MENU_ITEMS, (List) event);
                break;
            case 1:
                // The profile is read from the controller rather than from the incoming value,
                // which this kind does not use.
                DriverProfile2 myProfile = (DriverProfile2) (((OrderChannelController) presenter.controller()).profile);
                ArrayList items = myProfile.documents;
                // Kind 1 refills the list cache with the documents the profile asks for, then pings
                // events so the combined menu stream recomputes.
                presenter.listCache.n(items);
                presenter.events.onNext(e);
                break;
            default:
                // Both collections are cleared and the a flag is set before events is pinged, so
                // the ping follows an already emptied cache. SideMenuPresenter uses this kind for
                // offline events.
                s_2 cache = presenter.listCache;
                ((List) cache.c).clear();
                ((Map) cache.d).clear();
                cache.a = true;
                presenter.events.onNext(e);
                break;
        }
    }
}
