package app.navigation;

import java.util.function.Consumer;

import com.lanviren.taxi.newdriver.view.SelectItemActivity;

import app.presenter2.Presenter;
import app.quavivia.ObvaBexFeature;
import app.session4.Transition;
import navigation.ActivityNavigator;

/**
 * Opens a page from the bottom with the started child's id: 4 vehicle info and 7 user info on the
 * profile screen (no screen in this build; their factories make no child, so this is not reached
 * for them), 8 the navigation app picker of the settings screen (SelectItemActivity).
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
        if (kind == 8) {
            ((ActivityNavigator) (Presenter) feature.scheduler).open(SelectItemActivity.class, ((Integer) obj).intValue(), Transition.FROM_BOTTOM);
        }
    }
}
