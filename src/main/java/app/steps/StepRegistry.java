/*
 * Runs a startup flow's steps one at a time through two helpers. find() scans the ordered list
 * from an index in one direction and returns the first step whose canSkip() is false. activate()
 * swaps the current step, finishing or leaving the old one and running the new one. update, next,
 * back and cancel all route through these two helpers, so a step is never run twice in a row.
 */
package app.steps;

import app.flow.FlowStep;
import app.handlers.BaseController;

import java.util.ArrayList;

/**
 * The steps of a startup flow in the order they run, and the one running now. update() runs the
 * first step that cannot be skipped (none while locked; a running step that can be skipped now
 * has done its work and is finished); next() finishes the running step and
 * runs the first one after it that cannot be skipped; back() leaves it for the last one before it
 * that cannot be skipped, and with none before it the flow's owner (the steps' host, whose
 * transition their pages open with) finishes.
 */
public final class StepRegistry {
    public final BaseController owner;
    public final ArrayList steps = new ArrayList();
    public FlowStep current;
    public boolean locked;

    public StepRegistry(BaseController owner) {
        this.owner = owner;
    }

    /**
     * Returns the host's navigation as an Object for callers to cast.
     */
    public Object output() {
        return owner.host.navigation;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        // Unlocking reruns update, so the first step that cannot be skipped starts at once;
        // locking leaves the current step running.
        update();
    }

    public void update() {
        if (!locked) {
            // Scans from index 0. If that finds the current step again, activate returns early and
            // nothing reruns.
            activate(find(0, 1));
        }
    }

    public void next() {
        FlowStep step = current;
        // current is cleared before onFinish, so activate sees no step to leave and does not
        // finish it a second time. next() therefore needs a current step.
        current = null;
        step.onFinish();
        // Example: with steps A, B and C, A current and B skippable, the scan starts at index 1,
        // skips B and runs C. Past the end, find returns null and no step runs.
        activate(find(steps.indexOf(step) + 1, 1));
    }

    public void back() {
        // When current is null, indexOf gives -1, so the scan starts at -2 and finds nothing.
        FlowStep step = find(steps.indexOf(current) - 1, -1);
        activate(step);
        if (step == null) {
            // The owner finishes only after activate(null) has left the current step.
            owner.finish();
        }
    }

    public void cancel() {
        // Leaves the current step, finishing or leaving it according to canSkip(), and runs no new
        // one.
        activate(null);
    }

    FlowStep find(int from, int by) {
        // The loop bounds stop the scan at either end, so a negative start or an index past the
        // list returns null.
        for (int i = from; i >= 0 && i < steps.size(); i += by) {
            FlowStep step = (FlowStep) steps.get(i);
            if (!step.canSkip()) {
                return step;
            }
        }
        return null;
    }

    void activate(FlowStep step) {
        FlowStep left = current;
        if (left == step) {
            // Passing the same step, or null when nothing runs, does nothing.
            return;
        }
        // current is set before the old step's hooks and run() are called, so those calls already
        // see the new current.
        current = step;
        // A step left because its work is done (it can be skipped now) is finished.
        if (left != null) {
            if (left.canSkip()) {
                left.onFinish();
            } else {
                left.onLeave();
            }
        }
        if (step != null) {
            step.run();
        }
    }
}
