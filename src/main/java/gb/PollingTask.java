/*
 * Posts delayed polls to a Handler; each poll runs the check and hands its answer to every
 * listener of the holder. pending holds only the polls that have been posted but have not yet run.
 */
package gb;

import android.os.Handler;

import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The polls of a screen's holder (PollingHolder), run on its handler: schedule(delay) queues one
 * (pending until it runs); a poll asks its check and tells the holder's listeners the answer.
 */
public final class PollingTask {
    public final PollingHolder holder;
    public final Handler handler;
    public final BooleanSupplier check;
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public PollingTask(PollingHolder holder, Handler handler, BooleanSupplier check) {
        this.holder = holder;
        this.handler = handler;
        this.check = check;
    }

    /**
     * Each call queues one more poll, so two calls mean two separate polls and two answers.
     */
    public final void schedule(long delayMillis) {
        Runnable poll = new Runnable() {
            @Override
            public void run() {
                // The poll removes itself first, so pending holds only polls that have not run,
                // even when the check or a listener throws.
                pending.remove(this);
                Boolean ok = check.getAsBoolean();
                // Iterating over a copy lets a listener add or remove listeners during the loop
                // without a ConcurrentModificationException.
                for (Consumer<Boolean> listener : new ArrayList<>(holder.listeners)) {
                    listener.accept(ok);
                }
            }
        };
        pending.add(poll);
        handler.postDelayed(poll, delayMillis);
    }
}
