/*
 * Maps an item through the case its kind selects, and the kind is fixed at construction.
 */
package buttons;

import io.reactivex.rxjava3.functions.Function;

/**
 * The app's merged lambdas mapping a tapped row, chosen by kind.
 */
public final class ItemMappers implements Function {
    public final int kind;

    public ItemMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        switch (kind) {
            case 28:
                // A profile row is the action that choosing it sends.
                return (action.Action) item;
            // Any other kind fails on first use with an IllegalStateException that names it, not
            // at construction.
            default:
                throw new IllegalStateException("no mapper " + kind);
        }
    }
}
