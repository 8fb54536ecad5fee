/*
 * Callback that, for kind 3, opens the driver ladder activity through the loader's navigator with
 * the received id and a from-bottom transition; any other kind ignores the call.
 */
package app.loading;

import app.session4.Transition;

import com.lanviren.taxi.newdriver.view.DriverLadderActivity;

import java.util.function.Consumer;

import navigation.ActivityNavigator;

/**
 * Opens the page of the child a CardsLoader started (the id its start gives); kind picks the page.
 * 3: the card picker (DriverLadderActivity), from the bottom.
 */
public final class LoadCardsFallback implements Consumer {
    public final CardsLoader loader;
    public final int kind;

    public LoadCardsFallback(CardsLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final void accept(Object id) {
        switch (kind) {
            // The id must be an Integer and loader.navigator an ActivityNavigator, or the casts
            // throw ClassCastException.
            case 3:
                ((ActivityNavigator) loader.navigator).open(DriverLadderActivity.class, (Integer) id, Transition.FROM_BOTTOM);
                return;
        }
    }
}
