/*
 * Opens an activity, picked by kind, for a child id through the feature's scheduler, and slides it
 * up from the bottom.
 */
package app.navigation;

import java.util.function.Consumer;

import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;
import com.lanviren.taxi.newdriver.view.SelectItemActivity;

import app.presenter2.Presenter;
import app.quavivia.ObvaBexFeature;
import app.session4.Transition;
import navigation.ActivityNavigator;

/**
 * Opens a page from the bottom with the started child's id: 4 vehicle info and 7 user info on the
 * profile screen, 8 the navigation app picker of the settings screen (SelectItemActivity), 19 the
 * add-card page (AddCreditCardActivity).
 */
public final class RouteFactory implements Consumer {
    public final ObvaBexFeature feature;
    public final int kind;

    public RouteFactory(ObvaBexFeature feature, int kind) {
        this.feature = feature;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Only kinds 4, 7, 8 and 19 have a target; for example, kind 5 gives null and nothing
        // opens.
        Class target = kind == 4 ? DriverVehicleInfoActivity.class : kind == 7 ? UserInfoActivity.class
                : kind == 8 ? SelectItemActivity.class
                : kind == 19 ? com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity.class : null;
        // With a target, obj must be an Integer: kind 7 with obj 2 opens UserInfoActivity with id
        // 2, and a null obj throws when it is unboxed.
        if (target != null) {
            ((ActivityNavigator) (Presenter) feature.scheduler).open(target, ((Integer) obj).intValue(), Transition.FROM_BOTTOM);
        }
    }
}
