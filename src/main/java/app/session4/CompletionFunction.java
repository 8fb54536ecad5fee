/*
 * Ignores both its id and its input and always returns the same constant, so every value it maps
 * becomes that one object.
 */
package app.session4;

import io.reactivex.rxjava3.functions.Function;

/**
 * Merged mapping functions, chosen by id. Id 9: a startup step's child controller result is
 * dropped, so the step's completable (ChildFlowBase.subscribeCompletable) completes when the
 * child ends.
 */
public final class CompletionFunction implements Function {
    public final int id;

    public CompletionFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object value) {
        return io.reactivex.rxjava3.internal.operators.completable.i_2.t;
    }
}
