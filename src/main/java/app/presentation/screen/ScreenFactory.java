/*
 * Returns the widget for one screen property from the view given to apply, picked by the id fixed
 * at construction. Ids 13 and 14 read values already held by a FeedbackTopicsActivity. Ids 21 to
 * 25 wrap a fixed view id of an Activity in a new widget on every call.
 */
package app.presentation.screen;

import android.app.Activity;

import java.util.function.Function;

import com.lanviren.taxi.android.presentation.view.FeedbackTopicsActivity;

import iq.com.amin.karbala.driver.R;

import lists.ListSection;

import widgets.ContainerView;
import widgets.PagerView;
import widgets.TextView2;

/**
 * Picks the widget of a screen property from the attached view, chosen by id: 13 and 14 the
 * feedback topics page's (app.screen2.BaseScreen on FeedbackTopicsActivity) title and topics list;
 * 21-25 the route map screen's (app.route.view.RouteMapScreen) loader text, pager, list, header and
 * footer, found by their ids in the attached activity (no page of the app has them).
 */
public final class ScreenFactory implements Function {
    public final int id;

    public ScreenFactory(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object view) {
        // An id not listed here still passes the constructor and only fails at apply, with an
        // IllegalStateException naming it, for example "id 15".
        switch (id) {
            case 13:
                // The cast needs the view to be a FeedbackTopicsActivity; any other view throws
                // ClassCastException.
                return ((FeedbackTopicsActivity) view).pageTitle.getValue();
            case 14:
                return ((FeedbackTopicsActivity) view).itemsList.getValue();
            case 21:
                // Each call builds a new wrapper, so two applies on the same activity give two
                // distinct objects.
                return new TextView2((Activity) view, R.id.route_map_loader);
            case 22:
                return new PagerView((Activity) view, R.id.route_map_pager);
            case 23:
                return new ListSection((Activity) view, R.id.route_map_list);
            case 24:
                return new ContainerView((Activity) view, R.id.route_map_header);
            case 25:
                return new ContainerView((Activity) view, R.id.route_map_footer);
            default:
                throw new IllegalStateException("id " + id);
        }
    }
}
