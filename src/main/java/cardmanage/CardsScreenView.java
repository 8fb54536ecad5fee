/*
 * Builds the cards screen's components, each with a factory that turns the view it receives, cast
 * to an Activity, into the widget for one id. The card list uses the card row layout with its
 * holder factory, so each row is a full card holder rather than a text.
 */
package cardmanage;

import android.app.Activity;

import app.cards.CardViewHolderFactory;

import cardlistui.CardListAdapter;
import iq.com.amin.karbala.driver.R;
import screen.BaseScreenModel;
import ui.ScreenContext;
import widgets.ButtonView;
import widgets.IconButtonView;
import widgets.CardListComponent;
import widgets.ContentComponent;
import widgets.DialogComponent;
import widgets.MessageDialogView;
import widgets.NotificationComponent;
import widgets.OverlayComponent;
import widgets.SnackbarView;
import widgets.TextView2;

/**
 * The cards screen: its back and add buttons, its header, the cards (swiped aside to delete), the
 * text shown when there are none, a progress overlay, its notices and its dialogs.
 */
public final class CardsScreenView extends BaseScreenModel {
    public final ContentComponent backButton;
    public final ContentComponent addCardButton;
    public final ContentComponent header;
    public final CardListComponent cardList;
    public final ContentComponent emptyView;
    public final OverlayComponent progressOverlay;
    public final NotificationComponent notifications;
    public final DialogComponent dialogs;

    public CardsScreenView(ScreenContext context) {
        super(context);
        backButton = new ContentComponent(this, view -> new IconButtonView((Activity) view, R.id.cards_back));
        addCardButton = new ContentComponent(this, view -> new ButtonView((Activity) view, R.id.cards_add));
        header = new ContentComponent(this, view -> new TextView2((Activity) view, R.id.cards_title));
        // Rows come from card_item through CardViewHolderFactory, so the list's listener receives
        // holders, not plain views.
        cardList = new CardListComponent(this, view -> new CardListAdapter((Activity) view, R.id.cards_recycler, R.layout.card_item, CardViewHolderFactory.INSTANCE));
        emptyView = new ContentComponent(this, view -> new TextView2((Activity) view, R.id.cards_empty));
        // The overlay is a plain text widget at the progress id.
        progressOverlay = new OverlayComponent(this, view -> new TextView2((Activity) view, R.id.cards_progress));
        // Notices and dialogs are built from the activity alone, with no view id.
        notifications = new NotificationComponent(this, view -> new SnackbarView((Activity) view));
        dialogs = new DialogComponent(this, view -> new MessageDialogView((Activity) view));
    }
}
