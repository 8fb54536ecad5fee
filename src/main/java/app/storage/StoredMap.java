/*
 * map and saves are independent: changing map notifies nobody until save(key) is called with the
 * changed key.
 */
package app.storage;

import io.reactivex.rxjava3.subjects.h_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Values by key that are saved one key at a time: whoever changes a key's value in map saves that
 * key (save), which tells the key to those who follow the saves.
 */
public final class StoredMap {
    public final Map map = new HashMap();
    public final h_2 saves = new h_2();

    public final void save(Object key) {
        // Emits just the key, not its value.
        saves.onNext(key);
    }
}
