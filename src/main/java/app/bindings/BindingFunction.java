/*
 * Maps an attached view to one of its property values by id; the view must be an
 * AboutFeatureActivity, and ids other than 2 and 3 throw.
 */
package app.bindings;

import java.util.function.Function;

import com.lanviren.taxi.android.presentation.view.AboutFeatureActivity;

/**
 * Picks the widget of a screen property from the attached view, chosen by id: 2 and 3 the
 * about-feature page's (app.ridestate.RideStateScreen on AboutFeatureActivity) title and items list.
 */
public final class BindingFunction implements Function {
    public final int id;

    public BindingFunction(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object view) {
        switch (id) {
            case 2:
                // Returns the property's current value through getValue, not the property itself.
                return ((AboutFeatureActivity) view).title.getValue();
            case 3:
                return ((AboutFeatureActivity) view).items.getValue();
            default:
                throw new IllegalStateException("id " + id);
        }
    }
}
