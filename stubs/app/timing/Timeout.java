// Stand-in for OkHttp's task queue watchdog under the shrunk name app.timing.Timeout (no served
// jar holds the shrunk OkHttp the app calls): actions entered with a deadline (System.nanoTime);
// nextDelay runs the first one that is due and says how long to wait for the next.
package app.timing;

import java.util.PriorityQueue;

public class Timeout {
    private static final class Entry {
        final long deadline;
        final Runnable action;

        Entry(long deadline, Runnable action) {
            this.deadline = deadline;
            this.action = action;
        }
    }

    private final PriorityQueue<Entry> entries = new PriorityQueue<>((a, b) -> Long.compare(a.deadline, b.deadline));

    /** Queues the action to run at the deadline and wakes whoever waits on this timeout. */
    public final synchronized void enter(long deadlineNanos, Runnable action) {
        entries.add(new Entry(deadlineNanos, action));
        notifyAll();
    }

    /**
     * -1 when nothing is queued; 0 after running the first entry that was due; otherwise the
     * nanoseconds until the first deadline.
     */
    public final long nextDelay(long nowNanos) {
        Entry due;
        synchronized (this) {
            Entry first = entries.peek();
            if (first == null) {
                return -1L;
            }
            if (first.deadline > nowNanos) {
                return first.deadline - nowNanos;
            }
            due = entries.poll();
        }
        due.action.run();
        return 0L;
    }
}
