/*
 * An Action that, each time it runs, writes the same TRACE line, "onStart()", through its owner's
 * log.
 */
package controller;

import io.reactivex.rxjava3.functions.Action;

import oe.LogLevel;

/**
 * A controller's own step of its start (kind 1): it records that the controller started.
 */
public final class IndexedCallable implements Action {
    public final BaseController owner;
    public final int kind;

    public IndexedCallable(BaseController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.log.write(LogLevel.TRACE, null, "onStart()");
    }
}
