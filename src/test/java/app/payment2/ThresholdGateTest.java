/*
 * Checks that ThresholdGate, built with a threshold, 0 and the message "rate", emits the message
 * for a value at the threshold and ends empty for a value above it.
 */
package app.payment2;

import static org.junit.Assert.assertEquals;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.internal.operators.maybe.o;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The review gate, run as ReviewThresholdMapper runs it: as the Maybe flat-map step (a Maybe ends
 * with its item, or completes empty). */
public class ThresholdGateTest {

    /**
     * Success items, errors and a "done" marker for completion all go into one list in order of
     * arrival. For example, run(3, 3) gives ["rate"] and run(3, 4) gives ["done"].
     */
    private static List<Object> run(int threshold, int value) {
        List<Object> events = new ArrayList<>();
        new o(Maybe.just(value), new ThresholdGate(threshold, 0, "rate"), 0)
                .subscribe(events::add, events::add, () -> events.add("done"));
        return events;
    }

    @Test
    public void emitsTheMessageOnlyWhenTheValueIsWithinTheThreshold() {
        assertEquals(List.of("rate"), run(3, 3));
        assertEquals(List.of("done"), run(3, 4));
    }
}
