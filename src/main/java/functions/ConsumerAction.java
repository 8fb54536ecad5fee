/*
 * Ties a consumer to one point in a screen's life, numbered by kind.
 */
package functions;

import java.util.function.Consumer;

/**
 * A consumer a presenter registers for a point of its screen's life (kind): 1 runs it with the
 * view each time one is attached.
 */
public final class ConsumerAction {
    public static final int VIEW_ATTACHED = 1;
    public final int kind;
    public final Consumer consumer;

    public ConsumerAction(int kind, Consumer consumer) {
        this.kind = kind;
        this.consumer = consumer;
    }

    /**
     * The consumer runs only when the point equals kind: an action made with VIEW_ATTACHED runs on
     * point 1 and ignores every other point.
     */
    public final void run(int point, Object value) {
        if (kind == point) {
            consumer.accept(value);
        }
    }
}
