/*
 * Transforms a list selection according to the kind fixed at construction, before the selection is
 * used as an action.
 */
package app.presentation.screen;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a list's selection before it becomes an action, chosen by kind: 15 hands on the selected
 * topic as it is; 10 turns the offer's favourite state (an Optional) into its flag, none when it
 * is not known.
 */
public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object selection) {
        // Kind 10 casts the selection to Optional, so any other type throws ClassCastException.
        // Every other kind, 15 included, returns the selection untouched.
        if (kind == 10) {
            java.util.Optional state = (java.util.Optional) selection;
            return state.isPresent() ? io.reactivex.rxjava3.core.Maybe.m(state.get()) : io.reactivex.rxjava3.core.Maybe.j();
        }
        return selection;
    }
}
