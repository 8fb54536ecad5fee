/*
 * Wraps the collected list in an unmodifiable view: writes through the view throw, while later
 * changes to the list still show through it.
 */
package collectors;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * Finishes a collected list (25): it is handed on read-only.
 */
public final class ListFinisher implements Function {
    public final int kind;

    public ListFinisher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object list) {
        return Collections.unmodifiableList((List) list);
    }
}
