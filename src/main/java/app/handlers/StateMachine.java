package app.handlers;

import app.core.Clock;
import app.timezone.TimeZoneMismatchPresenter;

import io.reactivex.rxjava3.core.u;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * A timer that, once started, ticks at each whole second of the clock on the scheduler until it is
 * stopped; kind picks what a tick does: 3 checks the device's clock again for the time zone page
 * (TimeZoneMismatchPresenter.checkTimezone). Starting it while it runs changes nothing.
 */
public final class StateMachine implements Runnable {
    public final Object owner;
    public final u scheduler;
    public final Clock clock;
    public final int kind;
    /** The next tick, while the timer runs. */
    public Disposable next;

    public StateMachine(Object owner, u scheduler, Clock clock, int kind) {
        this.owner = owner;
        this.scheduler = scheduler;
        this.clock = clock;
        this.kind = kind;
    }

    /** Starts the timer: its first tick after delay ms. */
    public final void start(long delay) {
        if (next == null) {
            next = scheduler.scheduleDirect(this, delay, TimeUnit.MILLISECONDS);
        }
    }

    public final void stop() {
        if (next != null) {
            next.dispose();
            next = null;
        }
    }

    @Override
    public final void run() {
        // The next tick is set before this one runs, so a tick that stops the timer cancels it
        // and one that starts it again changes nothing.
        next = scheduler.scheduleDirect(this, 1000L - clock.now() % 1000L, TimeUnit.MILLISECONDS);
        switch (kind) {
            case 3:
                ((TimeZoneMismatchPresenter) owner).checkTimezone();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
