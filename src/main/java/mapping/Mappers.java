/*
 * A Function whose behaviour is chosen by kind; kind 16 casts the value to Stop.
 */
package mapping;

import java.util.function.Function;

import api.Stop;

/**
 * The app's merged mappings, by kind: 16 takes a quoted stop as the stop it is.
 */
public final class Mappers implements Function {
    public final int kind;

    public Mappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind != 16) {
            throw new IllegalStateException("kind " + kind);
        }
        // The cast only checks the type, so the same object comes back and null passes through.
        return (Stop) value;
    }
}
