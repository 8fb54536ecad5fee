/*
 * Binds the order selection screen's widgets to its properties: the title text, the back and save
 * buttons, the order list and a progress view. Each selector casts the attached view to an
 * Activity and wraps the widget with the given resource id, so the view passed to attach must be
 * an Activity.
 */
package selection;

import android.app.Activity;

import components.ProgressView;

import iq.com.amin.karbala.driver.R;

import lists.ListSection;

import properties.ProgressProperty;
import properties.TextProperty;

import screens.ProgressScreen;

import ui.ComputedProperty;
import ui.ScreenContext;

import widgets.ButtonView;
import widgets.SwitchProperty;
import widgets.TextView2;

/**
 * The order selection screen: its title, back and save buttons, the orders, and a progress while
 * the selection is saved.
 */
public final class SelectionScreen extends ProgressScreen {
    public final TextProperty title;
    public final ComputedProperty backButton;
    public final ComputedProperty saveButton;
    public final SwitchProperty itemsList;

    public SelectionScreen(ScreenContext context) {
        super(context);
        title = text(view -> new TextView2((Activity) view, R.id.selection_title));
        backButton = new ComputedProperty(this, view -> new ButtonView((Activity) view, R.id.selection_back));
        saveButton = new ComputedProperty(this, view -> new ButtonView((Activity) view, R.id.selection_save));
        itemsList = new SwitchProperty(this, view -> new ListSection((Activity) view, R.id.selection_list));
        // progress is inherited from ProgressScreen and is assigned here along with the screen's
        // own properties.
        progress = new ProgressProperty(this, view -> new ProgressView((Activity) view, R.id.selection_progress));
    }
}
