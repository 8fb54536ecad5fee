/*
 * Map.Entry with a final key and a mutable public value; equality and hashing pass both to
 * StringUtils. Because equals requires the exact same class, an entry never equals a Map.Entry of
 * another implementation.
 */
package app.core;

import java.util.Map;

import util.StringUtils;

public final class KeyValueEntry<K, V> implements Map.Entry<K, V> {
    public final K key;
    public V value;

    public KeyValueEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final KeyValueEntry that = (KeyValueEntry) o;
        return StringUtils.equal(key, that.key) && StringUtils.equal(value, that.value);
    }

    /**
     * Assigning the public value field directly has the same effect, except that the old value is
     * not returned.
     */
    @Override
    public final V setValue(V value) {
        final V oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public final K getKey() {
        return key;
    }

    public final V getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        return StringUtils.hash(key, value);
    }

    @Override
    public final String toString() {
        return "Entry{" +
                "key=" + key +
                ", value=" + value +
                '}';
    }
}
