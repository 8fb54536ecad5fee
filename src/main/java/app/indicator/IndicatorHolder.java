/*
 * Builds a drawer's two menu lists and the drawer widget from the activity's layout, then joins a
 * presenter and its list presenter in show. Actions flow from the list presenter through
 * createJobs to the MenuHost, which passes them to the presenter's handleAction; the presenter's
 * outputs reach onAction and go to the list presenter as events. MenuHost and holder point at each
 * other, linked right after the super call.
 */
package app.indicator;

import android.app.Activity;

import androidx.drawerlayout.widget.DrawerLayout;

import action.Action;
import action.ViewModelHost;

import app.driver.icons.IconRegistry;
import app.handlers.PresenterBase;
import app.state.StringHelper;

import base.Event;

import io.reactivex.rxjava3.core.Observable;

import iq.com.amin.karbala.driver.R;

import locale.LocalizedStrings;
import locale.ResourceStrings;

import presenters.ListPresenter;

import ui.ScreenState;

import viewmodel.BaseViewModel;

/**
 * The side menu of a screen with the drawer (base.SideMenuActivity): the drawer's header and
 * footer lists and the drawer itself. A message presenter shown in it (MessagePresenter.attach)
 * makes its list presenter (its Reducer) with the holder's texts and icons; the presenter's
 * outputs go to the list presenter, which shows its model in these widgets, and the list's
 * actions (a tapped item, the drawer opened or closed) go back to the presenter.
 */
public final class IndicatorHolder extends BaseViewModel implements StringHelper {
    public final LocalizedStrings strings;
    public final IconRegistry icons = new IconRegistry();
    public final MenuListView headerItems;
    public final MenuListView footerItems;
    public final DrawerView drawer;
    public PresenterBase presenter;
    public ListPresenter reducer;

    public IndicatorHolder(Activity activity) {
        // The host has to exist before super runs, so it is built without the holder and linked on
        // the next line.
        super(new MenuHost());
        ((MenuHost) host).holder = this;
        strings = ResourceStrings.of(activity);
        // The activity's layout must hold these ids; the lists and the drawer all sit inside the
        // same drawer panel.
        DrawerLayout layout = (DrawerLayout) activity.findViewById(R.id.side_menu_drawer_layout);
        android.view.View menu = activity.findViewById(R.id.side_menu_drawer);
        headerItems = new MenuListView(menu, R.id.side_menu_header_items);
        footerItems = new MenuListView(menu, R.id.side_menu_footer_items);
        drawer = new DrawerView(layout, menu);
    }

    /**
     * Shows the presenter's list presenter in the drawer: its model in the widgets, its actions
     * to the presenter.
     */
    public final void show(PresenterBase presenter, ListPresenter reducer) {
        // presenter is set before the subscription, since every result reaching MenuHost reads it.
        this.presenter = presenter;
        this.reducer = reducer;
        reducer.attachView(this);
        // Subscribing starts the list presenter's actions flowing to host.onResult.
        jobs = createJobs().subscribe(host::onResult);
    }

    /** The list presenter's actions (taps, the drawer toggled). */
    @Override
    public final Observable createJobs() {
        // Reads reducer, so it only works once show has set one.
        return reducer.createActions();
    }

    /** The menu keeps no state of its own: its list presenter's model is its state. */
    @Override
    public final ScreenState createState() {
        return null;
    }

    /** The presenter's outputs go to its list presenter. */
    @Override
    public final void onAction(Action action) {
        // Every output must be an Event, or the cast throws ClassCastException.
        reducer.onEvent((Event) action);
    }

    @Override
    public final LocalizedStrings getLocalized() {
        return strings;
    }

    @Override
    public final Object getIconProvider() {
        return icons;
    }

    /** The presenter's session, once one is shown. */
    @Override
    public final Object getComponent() {
        // Null until show has set a presenter.
        return presenter != null ? presenter.controller() : null;
    }

    /** Hands the menu's actions to the presenter shown in it. */
    public static final class MenuHost implements ViewModelHost {
        public IndicatorHolder holder;

        @Override
        public LocalizedStrings strings() {
            return holder.strings;
        }

        @Override
        public void onResult(Object result) {
            // Each result is cast to app.core.Action and needs show to have set a presenter first.
            holder.presenter.handleAction((app.core.Action) result);
        }
    }
}
