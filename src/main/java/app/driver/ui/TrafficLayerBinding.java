/*
 * BaseToggleView binding with two modes set by the constructors. The activity constructor gives
 * variant 0. On binding a model, that variant installs a click handler on the traffic view and
 * shows the checked state as the view's activated flag. The slide-view constructor gives variant
 * 1, which ignores setEnabled and colours the SlideToActionView according to the checked state.
 */
package app.driver.ui;

import android.app.Activity;
import android.content.Context;

import app.api.State;
import app.dialog2.SwitchConsumer;
import bindings.BaseToggleView;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.widget.SlideToActionView;

import iq.com.amin.karbala.driver.R;

import clicks.ClickAdapter;
import app.theme.AppColors;

public final class TrafficLayerBinding extends BaseToggleView {
    public final int variant;
    public final DriverOnTheWayActivity activity;

    public TrafficLayerBinding(DriverOnTheWayActivity driverOnTheWayActivity, Activity activity) {
        super(activity, R.id.driver_on_the_way_traffic);
        this.variant = 0;
        this.activity = driverOnTheWayActivity;
    }

    @Override
    public final void bindModel(State state) {
        switch (this.variant) {
            case 0:
                this.model = state;
                // The view is looked up again by id on the activity. setOnClickListener replaces
                // any earlier listener, so repeated binds leave just one handler.
                this.activity.findViewById(R.id.driver_on_the_way_traffic).setOnClickListener(new ClickAdapter(new SwitchConsumer(23, this)));
                return;
            default:
                this.model = state;
                return;
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        switch (this.variant) {
            case 1:
                // Variant 1 ignores enable changes entirely.
                break;
            default:
                super.setEnabled(z);
                break;
        }
    }

    @Override
    public final void updateColor() {
        switch (this.variant) {
            case 0:
                // The activated state simply mirrors checked.
                this.targetView.setActivated(this.checked);
                return;
            default:
                SlideToActionView slideToActionView = (SlideToActionView) this.targetView;
                Context context = slideToActionView.getContext();
                boolean z = this.checked;
                // Checked selects the primary background with the palette's on-primary content
                // colour. Unchecked selects red with the technical_9 content colour.
                slideToActionView.setColor(androidx.core.content.ContextCompat.getColor(context, z ? R.color.primary_color : R.color.red));
                slideToActionView.setContentColor(z ? AppColors.Companion.getPALETTE().instance(context).getContentOnPrimary() : androidx.core.content.ContextCompat.getColor(context, R.color.technical_9));
                return;
        }
    }

    public TrafficLayerBinding(DriverOnTheWayActivity driverOnTheWayActivity, SlideToActionView slideToActionView) {
        super(slideToActionView);
        this.variant = 1;
        this.activity = driverOnTheWayActivity;
    }
}
