/*
 * Function chosen by kind; only kind 24 maps anything.
 */
package app.mappers;

import java.util.function.Function;

/**
 * Small mappers by kind: 24 the side menu's ladder level known on its screen, as text.
 */
public final class NullSafeMapper implements Function {
    public final int kind;

    public NullSafeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 24:
                // String.valueOf(Object) gives "null" for a null value.
                return String.valueOf(value);
            default:
                // Any other kind fails, for example kind 5 throws with the message "kind 5".
                throw new IllegalStateException("kind " + kind);
        }
    }
}
