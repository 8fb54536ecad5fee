package presenter;

import action.BaseAction;
import java.util.HashMap;
import java.util.function.BiFunction;

/**
 * The app's merged view state reducers, chosen by kind: 14 the phone screen's state, the last
 * payload of each of its events, from which a new view is shown as it was.
 */
public final class ViewStateFactory implements BiFunction<HashMap<Object, Object>, BaseAction, HashMap<Object, Object>> {
    public final int kind;

    public ViewStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final HashMap<Object, Object> apply(HashMap<Object, Object> state, BaseAction event) {
        HashMap<Object, Object> next = state != null ? new HashMap<>(state) : new HashMap<>();
        next.put(event.eventType, event.payload);
        return next;
    }
}
