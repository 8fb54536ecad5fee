/*
 * Runs a countdown on the main thread. start stores the total and an end time on the boot clock,
 * tick redraws the bar and reschedules itself every step while time remains, and reset cancels the
 * pending tick and clears both values. remaining is recomputed from the clock on every draw, so a
 * bind after a pause shows the true time left.
 */
package viewprops;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ProgressBar;

import java.util.function.Function;

import screens.ScreenViewModel;

/**
 * A countdown shown on a progress bar: start(total, remaining) fills the bar to what remains of
 * the total and lowers it every step (in seconds) until nothing remains; reset stops and empties
 * it.
 */
public final class TimerProperty extends ViewProperty {
    /**
     * Step length in milliseconds; for example, stepSeconds 5 gives 5000.
     */
    public final long stepMillis;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long total;
    /** When the countdown ends, on the since-boot clock; 0 while it does not run. */
    public long endsAt;
    /**
     * Kept as one instance so that removeCallbacks can find and cancel exactly the Runnable posted
     * earlier.
     */
    public final Runnable tick = this::tick;

    public TimerProperty(ScreenViewModel owner, Function selector, int stepSeconds) {
        super(owner, selector);
        this.stepMillis = stepSeconds * 1000L;
    }

    public final void start(long total, long remaining) {
        // Cancels any pending tick first, so a restart does not leave two tick chains running.
        handler.removeCallbacks(tick);
        this.total = total;
        this.endsAt = SystemClock.elapsedRealtime() + remaining;
        tick();
    }

    public final void reset() {
        handler.removeCallbacks(tick);
        this.total = 0;
        this.endsAt = 0;
        show();
    }

    /** What remains of the countdown, in milliseconds. */
    public final long remaining() {
        // Clamped at zero: with endsAt 10000 and the clock at 12000, it gives 0, not -2000.
        return endsAt == 0 ? 0 : Math.max(0, endsAt - SystemClock.elapsedRealtime());
    }

    public final void tick() {
        show();
        if (remaining() > 0) {
            handler.postDelayed(tick, stepMillis);
        }
    }

    public final void show() {
        if (owner.view != null) {
            ProgressBar bar = (ProgressBar) widget();
            // The bar's max is the total and its progress the remaining milliseconds, so a total
            // of 60000 with 15000 left shows a quarter full.
            bar.setMax((int) total);
            bar.setProgress((int) remaining());
        }
    }

    @Override
    public void bind() {
        super.bind();
        show();
    }
}
