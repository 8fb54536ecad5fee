/*
 * Declares the profiles screen's four widgets as components of the screen model. Each component
 * gets a lambda that builds its widget from the attached view and an Android resource id.
 */
package profiles;

import android.app.Activity;

import iq.com.amin.karbala.driver.R;
import lists.ListSection;
import screen.BaseScreenModel;
import ui.ScreenContext;
import widgets.ButtonView;
import widgets.ContentComponent;
import widgets.ItemListComponent;
import widgets.TextView2;

/**
 * The profiles screen: its back and logout buttons, its header and the profiles.
 */
public final class ProfilesScreenView extends BaseScreenModel {
    public final ContentComponent backButton;
    public final ContentComponent logoutButton;
    public final ContentComponent header;
    public final ItemListComponent profileList;

    public ProfilesScreenView(ScreenContext context) {
        super(context);
        // Every lambda casts the view to Activity, so the model must be attached to an activity.
        // No widget is built here, only when its lambda later runs.
        backButton = new ContentComponent(this, view -> new ButtonView((Activity) view, R.id.profiles_back));
        logoutButton = new ContentComponent(this, view -> new ButtonView((Activity) view, R.id.profiles_logout));
        header = new ContentComponent(this, view -> new TextView2((Activity) view, R.id.profiles_header));
        profileList = new ItemListComponent(this, view -> new ListSection((Activity) view, R.id.profiles_list));
    }
}
