// Stand-in for Play services' location callback wrapper: the listener holder of a location
// listener, whose key (the listener and its type) names its registration.
package updates;

import java.util.Objects;

public final class UpdateCallbacks {
    private final Holder holder;

    public UpdateCallbacks(Holder holder) {
        this.holder = holder;
    }

    public Holder getHolder() {
        return holder;
    }

    /** ListenerHolder: the listener's key. */
    public static final class Holder {
        /**
         * This stub's Holder keeps only the key, while the real ListenerHolder also holds the
         * listener and can notify or clear it.
         */
        public final Key key;

        public Holder(Key key) {
            this.key = key;
        }
    }

    /** ListenerHolder.ListenerKey: equal for the same listener of the same type. */
    public static final class Key {
        public final Object listener;
        public final String type;

        public Key(Object listener, String type) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Key)) return false;
            Key other = (Key) o;
            return listener == other.listener && type.equals(other.type);
        }

        @Override
        public int hashCode() {
            return Objects.hash(System.identityHashCode(listener), type);
        }
    }
}
