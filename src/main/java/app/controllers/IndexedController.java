/*
 * For kind 15, builds and drives the time selection screen. The constructor sets a grid binder,
 * turns tapped positions into SELECT events that carry the minutes at that position, and attaches
 * the screen to the page. onAction then feeds SHOW_ITEMS payloads into the screen's presenter,
 * which fills the grid. Other kinds get no wiring and ignore actions.
 */
package app.controllers;

import action.Action;
import action.BaseAction;

import android.widget.TextView;

import app.core.Controller;
import app.core.PresenterContext;
import app.driver.TimeSelectAction;
import app.driver.TimeSelectActionEvent;
import app.listview.ProfileItemsListView;
import app.selection.SelectionPresenter;
import app.settings.SettingKey;
import app.timeselect.TimeSelectScreen;

import com.lanviren.taxi.driver.view.DriverTimeSelectActivity;

import iq.com.amin.karbala.driver.R;

/**
 * The controller a selection presenter makes for its screen, in the page that shows it; the
 * number tells which screen. 15: the time selection (DriverTimeSelectActivity, TimeSelectScreen):
 * the minutes the presenter offers (SHOW_ITEMS) in the page's grid, one cell each ("other" for
 * none), a tapped cell sent to the presenter as SELECT with its minutes.
 */
public final class IndexedController extends app.screen.ViewModel implements Controller {
    public final PresenterContext context;
    public final int kind;
    /** The time selection's screen model (kind 15). */
    public TimeSelectScreen screen;

    public IndexedController(PresenterContext context, int kind) {
        super(null);
        this.context = context;
        this.kind = kind;
        // For kind 15 the context must be a DriverTimeSelectActivity, or the cast throws
        // ClassCastException.
        if (kind == 15) {
            showTimeSelect((DriverTimeSelectActivity) context);
        }
    }

    public final void showTimeSelect(DriverTimeSelectActivity page) {
        // The page's presenter must be a SelectionPresenter, because it receives the SELECT
        // events.
        SelectionPresenter presenter = (SelectionPresenter) page.presenter;
        // The screen must exist before the subscription below is made and before onAction runs,
        // since both use it.
        screen = new TimeSelectScreen(this);
        ProfileItemsListView grid = (ProfileItemsListView) page.timeList.getValue();
        grid.binder = (holder, item) -> {
            TextView title = holder.itemView.findViewById(R.id.grid_item_title);
            TextView subtitle = holder.itemView.findViewById(R.id.grid_item_subtitle);
            // A null item is the other-time cell: its title is the Other word and its subtitle is
            // left empty.
            title.setText(item == null ? page.getString(R.string.TimeSelect_Other) : String.valueOf(item));
            subtitle.setText(item == null ? "" : page.getString(R.string.TimeSelect_Minutes));
            // The other time's cell has no minutes under its word.
            subtitle.setVisibility(item == null ? android.view.View.GONE : android.view.View.VISIBLE);
        };
        // A tapped position is looked up in the grid's current items: position 2 of [5, 10, 15]
        // sends SELECT with 15. The subscription is added to the page's disposables, so it ends
        // with the page.
        page.getDisposables().add(screen.presenter.events.subscribe(position -> presenter.onAction(
                new TimeSelectActionEvent(TimeSelectAction.SELECT, (Integer) grid.items.get((Integer) position)))));
        screen.attach(page);
    }

    @Override
    public void onAction(Action action) {
        // Only kind 15 has a screen, so the kind check keeps other kinds away from the null screen
        // field.
        if (kind == 15 && action instanceof BaseAction && ((BaseAction) action).eventType == SettingKey.SHOW_ITEMS) {
            screen.presenter.setValue(((BaseAction) action).payload);
        }
    }
}
