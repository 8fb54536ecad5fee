/*
 * The constructor takes the first child of the list as the row and builds a 1200 ms slide from 0
 * to minus a quarter of the row's width and back. On each frame the slide moves the row and
 * redraws the list, and onDraw paints the icon in the gap the row leaves on the right. The
 * constructor does not start animatorSet, and SwipeDemoListener removes the decoration when the
 * animation ends.
 */
package swipedemo;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the driver that a card row can be swiped aside: the first row slides left and back, with
 * the swipe icon drawn in the space it leaves. The row (target) takes no taps while it moves.
 */
public final class SwipeDemo extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
    public final Drawable icon;
    public final Target target;
    public final AnimatorSet animatorSet = new AnimatorSet();
    private float offset;

    /** The row that the demo moves. */
    public static final class Target {
        public final View row;

        Target(View row) {
            this.row = row;
        }

        public void setActive(boolean active) {
            if (row != null) {
                row.setEnabled(active);
            }
        }
    }

    public SwipeDemo(RecyclerView recyclerView, Drawable icon) {
        this.recyclerView = recyclerView;
        this.icon = icon;
        this.target = new Target(recyclerView.getChildAt(0));
        // Example: a 1080 px wide row slides up to 270 px to the left. With no child, width is 0
        // and the slide runs with nothing to move.
        int width = target.row == null ? 0 : target.row.getWidth() / 4;
        ValueAnimator slide = ValueAnimator.ofFloat(0, -width, 0);
        slide.setDuration(1200);
        slide.addUpdateListener(animator -> {
            offset = (Float) animator.getAnimatedValue();
            if (target.row != null) {
                target.row.setTranslationX(offset);
            }
            recyclerView.invalidate();
        });
        animatorSet.play(slide);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        View row = target.row;
        // Drawn only while the row sits left of its resting place; at offset 0 nothing is drawn.
        if (row != null && offset < 0) {
            icon.setBounds(row.getRight() + (int) offset, row.getTop(), row.getRight(), row.getBottom());
            icon.draw(canvas);
        }
    }
}
