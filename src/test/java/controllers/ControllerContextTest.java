/*
 * Checks that a ControllerContext lets a parent run one child controller at a time and ends it on
 * the child's result.
 */
package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.handlers.BaseController;
import app.log.BaseLogger;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A parent runs one child controller at a time: the child is started under an id that the
 * callback gets, a second child is refused while it runs, and its result ends it.
 */
public class ControllerContextTest {

    /**
     * A bare controller that passes null to its base, usable here as either parent or child.
     */
    static class Screen extends BaseController {
        Screen() {
            super(null);
        }
    }

    @Test
    public void aParentRunsOneChildUntilItsResult() {
        ControllerContext context = new ControllerContext(new Object(), BaseLogger.forClass(ControllerContextTest.class));
        Screen parent = new Screen();
        Screen child = new Screen();
        List<Object> ids = new ArrayList<>();
        List<Object> results = new ArrayList<>();

        // The child made by the supplier is filed in BaseController.started under the id the
        // callback receives, and in children under its parent.
        context.runController(parent, () -> child, ids::add).subscribe(results::add, null, null);
        assertEquals(1, ids.size());
        assertSame(child, BaseController.started.get(ids.get(0)));
        assertSame(child, context.children.get(parent));

        // The parent still has a child, so this run is refused and its callback is never called.
        context.runController(parent, Screen::new, ids::add).subscribe(results::add, null, null);
        assertEquals(1, ids.size());

        child.resultSubject.onNext("done");
        child.resultSubject.onComplete();
        assertEquals(List.of("done"), results);
        // Once the child has emitted and completed, the parent has no child left.
        assertNull(context.children.get(parent));
    }
}
