/*
 * An RxJava Action that, when run, removes the given controller from its context's children list.
 */
package app.session4;

import app.handlers.BaseController;

import controllers.ControllerContext;

import io.reactivex.rxjava3.functions.Action;

/**
 * The controller context's actions; kind 6 drops the running child of the controller once the
 * child's result is through.
 */
public final class ContextAction implements Action {
    public final ControllerContext context;
    public final int kind;
    public final BaseController controller;

    public ContextAction(ControllerContext context, int kind, BaseController controller) {
        this.context = context;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        // kind is not read, so every instance does this same removal when run.
        context.children.remove(controller);
    }
}
