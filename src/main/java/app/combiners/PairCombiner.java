/*
 * Offers a stateless singleton combiner that makes its first argument the key and its second the
 * value of a new KeyValueEntry.
 */
package app.combiners;

import app.core.KeyValueEntry;

import io.reactivex.rxjava3.functions.c_2;

/**
 * Combines two values into a pair.
 */
public enum PairCombiner implements c_2<Object, Object, KeyValueEntry<Object, Object>> {
    INSTANCE;

    @Override
    public KeyValueEntry<Object, Object> apply(Object first, Object second) {
        return new KeyValueEntry<>(first, second);
    }
}
