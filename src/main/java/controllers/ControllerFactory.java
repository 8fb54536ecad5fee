/*
 * Runs one child controller under a key controller when RxJava asks this Supplier for its source.
 * get() checks the shared context's children map and the key's finished flag. It then builds the
 * child from the injected factory, binds result and error callbacks to the context, registers the
 * child under the key, starts it and passes the start result to the callback. The context's depth
 * counter is raised around the start call. The returned FinallySource wraps the child's result
 * subject with a ContextAction built for the key.
 */
package controllers;

import app.handlers.BaseController;

import app.session4.ContextAction;

import io.reactivex.rxjava3.core.i_2;

import java.util.function.Consumer;
import java.util.function.Supplier;

import streams.FinallySource;

public final class ControllerFactory implements io.reactivex.rxjava3.functions.Supplier {
    public final BaseController controller;
    public final Consumer callback;
    public final ControllerContext context;
    public final Supplier factory;

    public ControllerFactory(ControllerContext context, BaseController controller, Supplier factory, Consumer callback) {
        this.controller = controller;
        this.callback = callback;
        this.context = context;
        this.factory = factory;
    }

    // Starts a child for the key controller unless it already has one or is finished.
    @Override
    public final Object get() {
        // A child already stored under the key blocks a new start, and so does a finished key.
        boolean exist = context.children.get(controller) != null;
        if (!exist) {
            if (controller.finished) {
                exist = true;
            }
        }
        if (!exist) {
            BaseController child = (BaseController) factory.get();
            // A null from the factory skips all setup and falls through to i_2.j() without
            // reporting an error.
            if (child != null) {
                child.resultCallback = new ControllerCallback(context, 0);
                child.errorCallback = new ControllerCallback(context, 1);
                context.depth++;
                // getClass() on a null viewListener throws NullPointerException, so entering the
                // first nesting level requires a listener; the same check runs when depth drops
                // back to zero.
                if (context.depth == 1) {
                    context.viewListener.getClass();
                }

                // The child is stored before start(), so a nested get() for the same key during
                // start finds it and reports instead of starting a second child.
                context.children.put(controller, child);
                Integer result = child.start(); // start controller
                callback.accept(result);
                context.depth--;
                if (context.depth == 0) {
                    context.viewListener.getClass();
                }
                ContextAction removeListener =
                        new ContextAction(context, 6, controller);
                io.reactivex.rxjava3.subjects.f_2 sub = child.resultSubject;
                sub.getClass();
                return new FinallySource(sub, 0, removeListener);
            }
        } else {
            // Reached when a child exists or the key is finished; the error is reported, not
            // thrown, and the method still returns i_2.j().
            context.errorHandler.report(new RuntimeException("Can't create controller: isFinished() = " + controller.finished + " child = " + context.children.get(controller)));
        }
        return i_2.j();
    }
}
