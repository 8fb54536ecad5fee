/*
 * Presenter shown in a side menu. attach builds its list presenter for the menu, shows it there
 * and then makes the menu its view model.
 */
package app.handlers;

import ui.ScreenContext;

/**
 * A message presenter that comes in from the right (the side menu's).
 */
public abstract class MessagePresenter extends PresenterBase {
    /** The screen the presenter's menu is shown over, when it has one. */
    public app.screen.LocationSettingsHolder screenHost;

    public MessagePresenter(ScreenContext context) {
        super(context);
    }

    /**
     * Shows the presenter in a side menu: its Reducer (a list presenter) is made with the menu's
     * helper and shown there, then the menu is attached as the presenter's view model.
     */
    public final void attach(app.indicator.IndicatorHolder holder) {
        // The menu shows the list before attach, so the properties replayed on attach reach a menu
        // already showing it. The Reducer must be a ListPresenter, or the cast throws.
        holder.show(this, (presenters.ListPresenter) createReducer(holder));
        // The holder must also be a BaseViewModel.
        attach((viewmodel.BaseViewModel) holder);
    }
}
