/*
 * ContainerView binding for a TimeLine that maps the visible flag to VISIBLE or INVISIBLE, so
 * hiding keeps the timeline's layout space.
 */
package app.driver.ui;

import android.app.Activity;
import android.view.View;

import com.lanviren.taxi.newdriver.widget.TimeLine;

import bindings.ContainerView;

public final class TimeLineVisibilityBinding extends ContainerView {
    public final int variant;

    public TimeLineVisibilityBinding(Activity activity, int id, int variant) {
        super(activity, id);
        this.variant = variant;
    }

    @Override
    public final void setVisible(boolean z) {
        // Starts as INVISIBLE (4) and becomes VISIBLE (0) only when z is true.
        int i = 4;
        switch (this.variant) {
            case 0:
                View view = this.targetView;
                if (z) {
                    i = 0;
                }
                ((TimeLine) view).setVisibility(i);
                return;
            default:
                View view2 = this.targetView;
                if (z) {
                    i = 0;
                }
                ((TimeLine) view2).setVisibility(i);
                return;
        }
    }
}
