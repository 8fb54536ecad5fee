/*
 * The base type of the steps a StepRegistry runs in order. A step is active only while the
 * registry's current step is this one; advance, reset and output all act through the registry set
 * in registry.
 */
package app.flow;

import app.steps.StepRegistry;

/**
 * One step of a startup flow, kept in its host's StepRegistry in the order the steps run. The
 * registry runs the first step that cannot be skipped; the active step moves the flow on with
 * advance() when its work is done (it is then finished), and a step that stops being the active
 * one otherwise leaves.
 */
public abstract class FlowStep {
    /**
     * Set by the registry; null before the step is added, and then advance and reset do nothing.
     */
    public StepRegistry registry;

    public abstract String getName();

    public abstract boolean canSkip();

    public abstract void run();

    public void onLeave() {
    }

    public void onReset() {
    }

    /** A finished step leaves as well. */
    public void onFinish() {
        onLeave();
    }

    public void abort() {
    }

    /**
     * True only when the step has a registry and is its current step.
     */
    public final boolean isActive() {
        return registry != null && registry.current == this;
    }

    public final void advance() {
        if (isActive()) {
            // A step that is not active cannot move the flow, so a late call from a step that has
            // already left has no effect.
            registry.next();
        }
    }

    /** Resets the step; the flow then looks again for the step to run, unless it is locked. */
    public final void reset() {
        // onReset runs first, so the registry's update already sees the step's reset state.
        onReset();
        if (registry != null) {
            registry.update();
        }
    }

    public final StepRegistry getNavigator() {
        return registry;
    }

    /** What the step opens its pages with: its host's navigation. */
    public final Object output() {
        // Needs registry to be set; on a step not yet added it throws NullPointerException.
        return registry.output();
    }

    @Override
    public String toString() {
        return getName();
    }
}
