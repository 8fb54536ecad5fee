/*
 * Opens an activity, picked by kind, when given a child id; it goes through the feature's
 * scheduler, used as an activity navigator, and slides the activity in from right to left.
 */
package app.navigation;

import java.util.function.Consumer;

import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.driver.view.DriverWorkProfileActivity;
import com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity;
import com.lanviren.taxi.newdriver.view.DriverSelectChannelsActivity;
import com.lanviren.taxi.newdriver.view.DriverSubscriptionDetailsActivity;

import app.presenter2.Presenter;
import app.quavivia.ObvaBexFeature;
import navigation.ActivityNavigator;
import app.session4.Transition;

/**
 * Opens a profile or settings page with the started child's id (the Integer it takes), from right
 * to left: 22 documents, 24 work profile, 25 channels, 26 background restrictions, 27 subscription
 * details.
 */
public final class RouteBuilder implements Consumer {
    public final ObvaBexFeature feature;
    public final int kind;

    public RouteBuilder(ObvaBexFeature feature, int kind) {
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds other than 22 and 24 to 27 map to null, so for example kind 23 opens nothing and
        // accept returns quietly.
        Class target = kind == 22 ? DocumentsActivity.class : kind == 24 ? DriverWorkProfileActivity.class
                : kind == 25 ? DriverSelectChannelsActivity.class : kind == 26 ? DriverBackgroundRestrictionsActivity.class
                : kind == 27 ? DriverSubscriptionDetailsActivity.class : null;
        // obj is unboxed only when a target exists: kind 25 with obj 3 opens
        // DriverSelectChannelsActivity with id 3, while a null obj here throws
        // NullPointerException.
        if (target != null) {
            ((ActivityNavigator) (Presenter) feature.scheduler).open(target, ((Integer) obj).intValue(), Transition.RIGHT_TO_LEFT);
        }
    }
}
