/*
 * Sets a TimeLine's progress from wall-clock time on each animator frame, not from the animator's
 * own fraction.
 */
package wl;

import android.animation.ValueAnimator;

import com.lanviren.taxi.newdriver.widget.TimeLine;

/**
 * Moves a TimeLine toward its deadline on each animator frame: the time passed since the bar
 * started (its startTime) plus the time the server had already counted, capped at the deadline.
 */
public final class TimeLineUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TimeLine timeLine;
    public final long deadline;
    public final long serverTime;

    public TimeLineUpdateListener(TimeLine timeLine, long deadline, long serverTime) {
        this.timeLine = timeLine;
        this.deadline = deadline;
        this.serverTime = serverTime;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // For example, a startTime 1000 ms ago plus a serverTime of 2000 gives 3000. With a
        // deadline of 2500 the progress is 2500, and a result below 0 becomes 0.
        long elapsed = System.currentTimeMillis() - timeLine.startTime + serverTime;
        timeLine.setProgress((int) Math.max(0, Math.min(deadline, elapsed)));
    }
}
