/*
 * Wraps an ItemKey with a route label, endpoints, a mutable state and a kind. Equality and hashing
 * use only the ItemKey, so two routes with the same id match whatever their label, endpoints or
 * state.
 */
package app.key;

import java.util.Objects;

import app.messages2.RouteSummary;
import messages.EntityId;
import messages.TimePUID;

public final class RouteKey {

    public final ItemKey key;
    public final String label;
    public final EntityId start;
    public final EntityId end;
    public int state;
    public final int kind;

    public RouteKey(Long id, String label, EntityId start, EntityId end, int state) {
        key = new ItemKey(id);
        this.label = label;
        this.start = start;
        this.end = end;
        this.state = state;
        kind = 2;
    }

    public RouteKey(RouteSummary route, EntityId my) {
        key = new ItemKey(route.id);
        label = route.label;
        start = route.start;
        end = route.end;
        state = 1;
        // kind is 2 when the caller's entity equals the route owner, otherwise 1; a null my
        // matches only a null owner.
        kind = Objects.equals(my, route.owner) ? 2 : 1;
    }

    /**
     * Kind 2 prefers the ref's time and falls back to the item id; any other kind prefers the item
     * id and falls back to the ref's time. Throws NullPointerException when neither is present.
     */
    public final Long resolveId(int requestedKind) {
        ItemKey key = this.key;
        if (requestedKind == 2) {
            TimePUID ref = key.ref;
            Long id = ref==null ? null : ref.time;
            if (id==null) { id = key.itemId; Objects.requireNonNull(id); }
            return id;
        }
        Long itemId = key.itemId;
        if (itemId==null) {
            TimePUID ref = key.ref;
            Long id = ref==null ? null : ref.time;
            Objects.requireNonNull(id);
            itemId = id;
        }
        return itemId;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (o==null || RouteKey.class != o.getClass()) return false;
        RouteKey routeKey = (RouteKey) o;
        return key.equals(routeKey.key);
    }

    @Override public final int hashCode() { return Objects.hash(key); }

}
