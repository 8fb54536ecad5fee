/*
 * Slides a sheet over the driver map, with behaviour split by variant and by screen orientation.
 * Variant 0 is a bottom sheet: in portrait its position feeds the map's bottom padding through
 * DelayedLayoutTask, and in landscape it simply appears or disappears. Any other variant is placed
 * relative to a toggle view and to whether a panel is visible, and it acts only in portrait. Each
 * hide and show calls the base class first, then queues follow-up work through the activity's
 * postWhenPortrait or the view's postDelayed.
 */
package app.driver.ui;

import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import anim.VisibilityAnimator;
import binding.SlidingView;
import tasks.ViewTask;

public final class DriverSheetBinder extends SlidingView {
    public final DriverMainActivity activity;
    public final View primaryView;
    public final View secondaryView;
    public final int variant;

    public DriverSheetBinder(DriverMainActivity mainActivity, View view, boolean animated, int duration, View toggleButton, View panel, int variant) {
        super(view, animated, duration);
        this.variant = variant;
        this.activity = mainActivity;
        this.primaryView = toggleButton;
        this.secondaryView = panel;
    }

    @Override
    public final void hide() {
        switch (variant) {
            case 0:
                super.hide();
                if (activity.isPortrait()) {
                    if (primaryView.getVisibility() != View.VISIBLE) {
                        // The follow-up task for the panel is queued only when the toggle view is
                        // not visible.
                        activity.postWhenPortrait(view, new ViewTask(this, 27, secondaryView));
                    }
                } else {
                    // In landscape the view is set GONE only after the expand animation duration
                    // has passed, so it stays visible for that long.
                    view.postDelayed(new DelayedLayoutTask(this, 0), activity.getExpandAnimationDuration());
                }
                return;
            default:
                // In landscape this variant ignores hide and show entirely and does not even call
                // the base class.
                if (activity.isPortrait()) {
                    super.hide();
                    activity.postWhenPortrait(view, new SheetVisibilityTask(this, 0));
                }
        }
    }

    @Override
    public final void show() {
        switch (variant) {
            case 0:
                super.show();
                if (activity.isPortrait()) {
                    // A show in portrait queues a recompute of the map padding from the new shown
                    // position.
                    activity.postWhenPortrait(view, new DelayedLayoutTask(this, 1));
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                return;
            default:
                if (activity.isPortrait()) {
                    super.show();
                    activity.postWhenPortrait(view, new SheetVisibilityTask(this, 1));
                }
        }
    }

    @Override
    public final float getHiddenY() {
        switch (variant) {
            case 0:
                // For variant 0, the hidden position is the bottom of the map area in portrait, or
                // the bottom of the sheet itself otherwise, so the sheet's top sits at that bottom
                // edge.
                return (activity.isPortrait() ? activity.mapTouchLayout : view).getBottom();
            default:
                // The sheet rises above the toggle view's bottom by 40% of its own height when the
                // panel is visible, or by 70% otherwise. For example, toggle bottom 1000 and
                // height 200 give 920 or 860.
                return primaryView.getBottom() - (secondaryView.getVisibility() == View.VISIBLE ? 0.4f : 0.7f) * view.getHeight();
        }
    }

    @Override
    public final float getShownY() {
        switch (variant) {
            case 0:
                return view.getTop();
            default:
                // The shown position sits one margin below the toggle view.
                return primaryView.getBottom() + activity.getMarginView();
        }
    }

    @Override
    public final void setVisible(boolean visible) {
        switch (variant) {
            case 0:
                if (activity.isPortrait()) {
                    if (visible) {
                        // When the sheet becomes visible in portrait, it first jumps with zero
                        // duration to its hidden position, so it starts from there.
                        view.animate().y(getHiddenY()).setDuration(0).start();
                    }
                    super.setVisible(visible);
                } else {
                    // In landscape, visibility goes through VisibilityAnimator instead of a slide.
                    // It is passed whether the activity is started and the expand duration.
                    VisibilityAnimator.animateVisibility(view, visible, activity.isStarted(), activity.getExpandAnimationDuration());
                }
                return;
            default:
                super.setVisible(visible);
                if (!visible) {
                    // After hiding, a follow-up task for the toggle view is queued.
                    activity.postWhenPortrait(primaryView, new ViewTask(this, 28, primaryView));
                }
        }
    }
}
