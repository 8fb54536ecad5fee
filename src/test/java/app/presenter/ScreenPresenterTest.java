/*
 * Checks two screens built by ScreenPresenter from an index: 2 gives a CardsScreenView and 0 a
 * GetInTouchScreenView. The host hands out strings through a proxy, so every text the screens show
 * can be asserted as the name of the string asked for. Each test sets a layout on a plain
 * activity, attaches the presenter's view and feeds events through handleAction. It then reads the
 * results off the views and, for cards, off the stream from createBindings.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.CardsAction;
import app.actions.CardsActionEvent;
import app.cards2.CardItem;
import app.cards2.CardListAction;
import app.cards2.CardListEvent;
import app.driver.icons.IconRegistry;
import app.ui.event.SupportAction;
import app.ui.event.SupportEvent;
import cardmanage.CardsScreenView;
import events.ScreenHost;
import iq.com.amin.karbala.driver.R;
import locale.LocalizedStrings;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import screenstate.LoadState;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScreenPresenterTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Each text is the name of the string asked for. */
    final ScreenHost host = new ScreenHost() {
        public LocalizedStrings getLocalized() {
            // Every call on the proxy returns the called method's name; for example, the cards
            // title shows "cardsTitle".
            return (LocalizedStrings) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {LocalizedStrings.class},
                    (proxy, method, args) -> method.getName());
        }

        public Object getIconProvider() {
            return new IconRegistry();
        }

        public Object getComponent() {
            return null;
        }
    };

    static CardItem card(String id, boolean expired) {
        // Only the id and the expired flag vary between cards; every other argument is fixed.
        return new CardItem(id, null, "* 1234", "Visa", false, false, true, expired, true);
    }

    /** The cards screen shows the cards it is sent; a tapped card is selected, an expired one added again. */
    @Test
    public void cardsScreenShowsCardsAndTurnsTapsIntoActions() {
        activity.setContentView(R.layout.cards);
        ScreenPresenter presenter = new ScreenPresenter(host, 2);
        List<Object> actions = new ArrayList<>();
        // The bindings are subscribed before any tap, so the actions the taps produce are
        // collected.
        presenter.createBindings().subscribe(actions::add);
        CardsScreenView view = (CardsScreenView) presenter.getView();
        // The cards layout is set on the activity before the view is attached to it.
        view.attach(activity);

        CardItem valid = card("c1", false);
        CardItem expired = card("c2", true);
        // Both cards are sent, so the adapter holds 2 items and the empty view stays hidden.
        presenter.handleAction(new CardListEvent(CardListAction.SHOW_CARDS, Arrays.asList(valid, expired)));
        // A valid card gives SELECT_CARD with its id as payload; an expired one gives ADD_CARD.
        view.cardList.onEvent(valid);
        view.cardList.onEvent(expired);

        assertEquals("cardsTitle", ((TextView) activity.findViewById(R.id.cards_title)).getText().toString());
        assertEquals("back", activity.findViewById(R.id.cards_back).getContentDescription());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.cards_recycler)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.cards_empty).getVisibility());
        assertEquals(2, actions.size());
        assertEquals(CardsAction.SELECT_CARD, ((CardsActionEvent) actions.get(0)).type);
        assertEquals("c1", ((CardsActionEvent) actions.get(0)).payload);
        assertEquals(CardsAction.ADD_CARD, ((CardsActionEvent) actions.get(1)).type);
    }

    /** The get-in-touch screen shows loading, then an error in place of the progress. */
    @Test
    public void getInTouchLoadStatesExcludeEachOther() {
        activity.setContentView(R.layout.get_in_touch);
        ScreenPresenter presenter = new ScreenPresenter(host, 0);
        ((GetInTouchScreenView) presenter.getView()).attach(activity);
        TextView progress = activity.findViewById(R.id.get_in_touch_progress);
        TextView error = activity.findViewById(R.id.get_in_touch_error);

        // LOADING shows the progress text with the error hidden; ERROR then shows the error and
        // hides the progress.
        presenter.handleAction(new SupportAction(SupportEvent.SET_MODE, LoadState.LOADING));
        assertEquals("loadingMessage", progress.getText().toString());
        assertEquals(View.GONE, error.getVisibility());

        presenter.handleAction(new SupportAction(SupportEvent.SET_MODE, LoadState.ERROR));
        assertEquals("errorMessage", error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
    }
}
