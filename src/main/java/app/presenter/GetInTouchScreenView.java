/*
 * Builds the get-in-touch screen's parts in its constructor. Each part is a component given this
 * model and a lambda that wraps a fixed view id of the attached Activity. The contact and social
 * lists are separate list components over separate ids, and both texts start hidden.
 */
package app.presenter;

import android.app.Activity;

import components.TextComponent;
import iq.com.amin.karbala.driver.R;
import lists.ListSection;
import screen.BaseScreenModel;
import ui.ScreenContext;
import widgets.IconButtonView;
import widgets.ContentComponent;
import widgets.DialogComponent;
import widgets.ItemListComponent;
import widgets.MessageDialogView;
import widgets.TextView2;

/**
 * The get-in-touch screen: its back button, the contacts and the social links, an error text, a
 * progress text (each shown only in its load state) and its dialogs.
 */
public final class GetInTouchScreenView extends BaseScreenModel {
    public final ContentComponent backButton;
    public final ItemListComponent contactList;
    public final ItemListComponent socialList;
    public final TextComponent errorText;
    public final ContentComponent progress;
    public final DialogComponent dialogs;

    public GetInTouchScreenView(ScreenContext context) {
        super(context);
        // The lambdas cast the view to Activity, so attaching any other kind of view makes them
        // throw ClassCastException.
        backButton = new ContentComponent(this, view -> new IconButtonView((Activity) view, R.id.get_in_touch_back));
        contactList = new ItemListComponent(this, view -> new ListSection((Activity) view, R.id.get_in_touch_contacts));
        socialList = new ItemListComponent(this, view -> new ListSection((Activity) view, R.id.get_in_touch_socials));
        errorText = new TextComponent(this, view -> new TextView2((Activity) view, R.id.get_in_touch_error));
        progress = new ContentComponent(this, view -> new TextView2((Activity) view, R.id.get_in_touch_progress));
        // Hidden until the screen is told its contacts load or cannot be had (SupportEvent.SET_MODE).
        errorText.setVisible(false);
        progress.setVisible(false);
        // The dialog widget is built from the Activity alone, with no view id, unlike the other
        // parts.
        dialogs = new DialogComponent(this, view -> new MessageDialogView((Activity) view));
    }
}
