/*
 * An identity function: whatever kind was given, apply returns its argument unchanged.
 */
package mapping;

import java.util.function.Function;

/**
 * Maps the value of an Optional; the number picks how. 27 serves MultiStepAdapter's case 5, which
 * no caller reaches; the code shows no type for it, so the value passes as it is.
 */
public final class OptionalMapper implements Function<Object, Object> {
    public final int kind;

    public OptionalMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // No cast or copy is done, so null and values of any type pass through.
        return value;
    }
}
