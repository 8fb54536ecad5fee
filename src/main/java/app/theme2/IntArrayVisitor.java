/*
 * Walks an int array for numbered cases; kind 0 passes each element, boxed, to the consumer, and
 * any other kind throws IllegalStateException.
 */
package app.theme2;

import java.util.function.Consumer;

/**
 * The app's merged visitors of an int array, by number. 0: hands each int of the array, in order,
 * to the consumer (a null array hands none), as ColorSchemeFactory fills a palette's colours.
 */
public final class IntArrayVisitor {
    public final int kind;

    public IntArrayVisitor(int kind) {
        this.kind = kind;
    }

    public final void accept(int[] values, Consumer consumer) {
        switch (kind) {
            case 0:
                if (values != null) {
                    for (int value : values) {
                        // For example, {3, 7} gives accept(3) then accept(7), while an empty array
                        // makes no calls.
                        consumer.accept(value);
                    }
                }
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
