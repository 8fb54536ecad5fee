/*
 * Checks that DisposeAction, run over a b_2 that was handed a subscription to a SubjectRegistry's
 * changes subject, ends that subscription, and that a subscription handed to the same b_2
 * afterwards still receives items.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.state.SubjectRegistry;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.b_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class DisposeActionTest {

    @Test
    public void runStopsTheSubscriptionsAndTheCompositeTakesNewOnes() throws Throwable {
        SubjectRegistry registry = new SubjectRegistry();
        List<Object> seen = new ArrayList<>();
        b_2 disposables = new b_2();
        registry.changes.onNext("before subscribing");
        Disposable first = registry.changes.subscribe(seen::add);
        disposables.d(first);
        registry.changes.onNext("a");

        new DisposeAction(disposables, 0).run();
        registry.changes.onNext("b");
        assertTrue(first.isDisposed());

        // Cleared, not disposed: a later subscription is kept and receives items.
        disposables.d(registry.changes.subscribe(seen::add));
        registry.changes.onNext("c");
        // The expected list holds only "a" and "c": "before subscribing" is emitted before any
        // subscriber exists, and "b" is emitted after the run has ended the first subscription and
        // before the second one is made.
        assertEquals(List.of("a", "c"), seen);
    }
}
