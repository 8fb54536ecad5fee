/*
 * Runs one deferred callback bound to a target and two values. Every caseIndex reaches the default
 * branch, which needs target to be a MessageQueue and second to be a Throwable.
 */
package app.util;

import app.bus.MessageQueue;

import io.reactivex.rxjava3.functions.Action;

/**
 * Action that runs the callback chosen by its case on the bound values.
 */
public final class ActionDispatcher implements Action {

    private final Object target;
    private final Object first;
    private final Object second;
    private final int caseIndex;

    public ActionDispatcher(Object target, Object first, Object second, int caseIndex) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.caseIndex = caseIndex;
    }

    @Override
    public void run() {
        switch (caseIndex) {
            default:
                // A message whose sending failed is queued again.
                ((MessageQueue) target).requeue(first, (Throwable) second);
        }
    }
}
