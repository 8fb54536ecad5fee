/*
 * ContainerView binding that animates visibility changes with the owner screen's animation flag
 * and duration. Variants 0 to 4 read those settings from DriverOnTheWayActivity, and every other
 * variant reads them from DriverScheduledJobActivity. The owner passed to the constructor must
 * therefore be an instance of the class its variant expects.
 */
package app.driver.ui;

import android.app.Activity;

import anim.VisibilityAnimator;
import bindings.ContainerView;
import com.lanviren.taxi.newdriver.view.DriverOnTheWayActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;

import app.fenmerix.DriverScreen;

public final class OnTheWayVisibilityBinding extends ContainerView {
    public final int variant;
    /**
     * Held as the shared DriverScreen type and cast on each call.
     */
    public final DriverScreen owner;

    public OnTheWayVisibilityBinding(DriverScreen driverScreen, Activity activity, int id, int variant) {
        super(activity, id);
        this.variant = variant;
        this.owner = driverScreen;
    }

    @Override
    public final void setVisible(boolean z) {
        switch (this.variant) {
            case 0:
                // Cases 0 through 4 make the identical call. The variant number only decides which
                // activity type the owner is cast to.
                VisibilityAnimator.animateVisibility(this.targetView, z, ((DriverOnTheWayActivity) this.owner).animationsEnabled, ((DriverOnTheWayActivity) this.owner).animationDuration);
                return;
            case 1:
                VisibilityAnimator.animateVisibility(this.targetView, z, ((DriverOnTheWayActivity) this.owner).animationsEnabled, ((DriverOnTheWayActivity) this.owner).animationDuration);
                return;
            case 2:
                VisibilityAnimator.animateVisibility(this.targetView, z, ((DriverOnTheWayActivity) this.owner).animationsEnabled, ((DriverOnTheWayActivity) this.owner).animationDuration);
                return;
            case 3:
                VisibilityAnimator.animateVisibility(this.targetView, z, ((DriverOnTheWayActivity) this.owner).animationsEnabled, ((DriverOnTheWayActivity) this.owner).animationDuration);
                return;
            case 4:
                VisibilityAnimator.animateVisibility(this.targetView, z, ((DriverOnTheWayActivity) this.owner).animationsEnabled, ((DriverOnTheWayActivity) this.owner).animationDuration);
                return;
            default:
                // A DriverOnTheWayActivity owner with variant 5 or above would throw
                // ClassCastException at this cast.
                VisibilityAnimator.animateVisibility(this.targetView, z, ((DriverScheduledJobActivity) this.owner).animationsEnabled, ((DriverScheduledJobActivity) this.owner).animationDuration);
                return;
        }
    }
}
