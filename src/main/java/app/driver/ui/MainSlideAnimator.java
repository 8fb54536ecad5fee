/*
 * SlideAnimator subclass that computes the visible and hidden positions of a sliding view relative
 * to the top edge of an anchor view. For some variants it also follows each show or hide with a
 * task posted through the activity. The first constructor fixes variant 1, and the second takes
 * the variant from its caller. Positions are read from current layout values, so they change with
 * the anchor's top, the target's height and the activity's margin.
 */
package app.driver.ui;

import android.app.Activity;
import android.view.View;

import bindings.SlideAnimator;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import tasks.DeferredTask;

public final class MainSlideAnimator extends SlideAnimator {
    public final int variant;
    public final DriverMainActivity activity;
    // The view whose top edge the slide positions are measured from.
    public final View anchorView;

    public MainSlideAnimator(DriverMainActivity driverMainActivity, View targetView, boolean portrait, int duration, View anchorView) {
        super(targetView, portrait, duration);
        this.variant = 1;
        this.activity = driverMainActivity;
        this.anchorView = anchorView;
    }

    @Override
    public final void hide() {
        switch (this.variant) {
            case 1:
                int i = DriverMainActivity.DEFAULT_VALUE;
                // In variant 1, both the hide and the follow-up task happen only in portrait. In
                // other orientations the call does nothing at all.
                if (this.activity.isPortrait()) {
                    super.hide();
                    this.activity.postWhenPortrait(this.targetView, new SlideAnimationTask(this, 1));
                    return;
                }
                return;
            default:
                super.hide();
                return;
        }
    }

    @Override
    public final void show() {
        int i = this.variant;
        View view = this.targetView;
        DriverMainActivity driverMainActivity = this.activity;
        switch (i) {
            case 1:
                int i2 = DriverMainActivity.DEFAULT_VALUE;
                // Same portrait-only rule as hide, but with a SlideAnimationTask built with 0
                // instead of 1.
                if (driverMainActivity.isPortrait()) {
                    super.show();
                    driverMainActivity.postWhenPortrait(view, new SlideAnimationTask(this, 0));
                    return;
                }
                return;
            case 2:
                super.show();
                // Variant 2 shows in any orientation and passes the anchor view to the deferred
                // task.
                driverMainActivity.postWhenPortrait(view, new DeferredTask(this, 29, this.anchorView));
                return;
            default:
                super.show();
                return;
        }
    }

    @Override
    public final float getVisiblePosition() {
        int i = this.variant;
        View view = this.anchorView;
        DriverMainActivity driverMainActivity = this.activity;
        switch (i) {
            case 0:
                // Example: anchor top 1000, target height 300 and margin 20 give 1000 - 300 - 20 =
                // 680.
                return (float) (view.getTop() - targetView.getHeight() - driverMainActivity.getMarginView());
            case 1:
                // Takes 60% of the target's height and adds no margin. Anchor top 1000 with height
                // 300 gives 1000 - 180 = 820.
                return (view.getTop() - (targetView.getHeight() * 0.6f));
            default:
                int i2 = DriverMainActivity.DEFAULT_VALUE;
                // In landscape, the toolbar's bottom edge replaces the anchor's top as the
                // reference point.
                return (float) ((driverMainActivity.isPortrait() ? view.getTop() : driverMainActivity.findViewById(iq.com.amin.karbala.driver.R.id.toolbar).getBottom()) - targetView.getHeight() - driverMainActivity.getMarginView());
        }
    }

    @Override
    public final float getHiddenPosition() {
        int i = this.variant;
        View view = this.anchorView;
        DriverMainActivity driverMainActivity = this.activity;
        switch (i) {
            case 0:
                // Lies below the anchor's top by the margin. With top 1000 and margin 20 this
                // gives 1020.
                return (float) (view.getTop() + driverMainActivity.getMarginView());
            case 1:
                // 1000 - 300 * 0.2 = 940. Variant 1's hidden and visible positions therefore
                // differ by 40% of the target's height, here 120.
                return (view.getTop() - (targetView.getHeight() * 0.2f));
            default:
                int i2 = DriverMainActivity.DEFAULT_VALUE;
                // In landscape, the hidden position is the toolbar's bottom with no margin added.
                return (float) (driverMainActivity.isPortrait() ? view.getTop() + driverMainActivity.getMarginView() : driverMainActivity.findViewById(iq.com.amin.karbala.driver.R.id.toolbar).getBottom());
        }
    }

    public MainSlideAnimator(DriverMainActivity driverMainActivity, Activity activity, int id, int duration, View anchorView, int variant) {
        super(activity, id, duration);
        this.variant = variant;
        this.activity = driverMainActivity;
        this.anchorView = anchorView;
    }
}
