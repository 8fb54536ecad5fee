/*
 * Builds the card selection screen's components, each from a factory that turns the view, cast to
 * an Activity, into the widget for one id. The list has no row layout, so its rows are plain texts
 * and the listener gets TextViews; the progress text starts hidden.
 */
package cardselect;

import android.app.Activity;

import cardlistui.CardListAdapter;
import iq.com.amin.karbala.driver.R;
import screen.BaseScreenModel;
import ui.ScreenContext;
import widgets.ButtonView;
import widgets.IconButtonView;
import widgets.CardListComponent;
import widgets.ContentComponent;
import widgets.TextView2;

/**
 * The card selection screen: its back and add buttons, its header, the card groups, the text shown
 * when there are none and a progress text, shown only while the cards load.
 */
public final class CardSelectScreenView extends BaseScreenModel {
    public final ContentComponent backButton;
    public final ContentComponent addCardButton;
    public final ContentComponent header;
    public final CardListComponent cardList;
    public final ContentComponent emptyView;
    public final ContentComponent progress;

    public CardSelectScreenView(ScreenContext context) {
        super(context);
        // Back is an IconButtonView and add a ButtonView, as on the cards screen.
        backButton = new ContentComponent(this, view -> new IconButtonView((Activity) view, R.id.card_select_back));
        addCardButton = new ContentComponent(this, view -> new ButtonView((Activity) view, R.id.card_select_add));
        header = new ContentComponent(this, view -> new TextView2((Activity) view, R.id.card_select_title));
        // No row layout or holder factory, so rows fall back to plain TextViews.
        cardList = new CardListComponent(this, view -> new CardListAdapter((Activity) view, R.id.card_select_list));
        emptyView = new ContentComponent(this, view -> new TextView2((Activity) view, R.id.card_select_empty));
        progress = new ContentComponent(this, view -> new TextView2((Activity) view, R.id.card_select_progress));
        // Hidden until the screen is told its cards are loading (CardsViewAction.SHOW_PROGRESS).
        progress.setVisible(false);
    }
}
