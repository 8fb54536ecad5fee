package app.presentation.screen;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a list's selection before it becomes an action, chosen by kind: 15 hands on the selected
 * topic as it is.
 */
public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object selection) {
        return selection;
    }
}
