/*
 * All of a store's values live in one JSON string under the preference key "data". A read parses
 * that string and hands the parsed object and the key to the mapper. A write parses it, sets one
 * key and stores the whole string back. A parse failure is logged: get then returns null, and put
 * drops the write.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.function.BiFunction;

import json.JsonNode;
import json.JsonException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A store of values under string keys, kept on the device as one JSON object in its own shared
 * preferences; a value is read from the object by its key with the store's mapper (the permanent
 * storage mappers of query.SwitchBiFunction: 3 reads a long).
 */
public final class PreferenceStores {
    private static final String DATA = "data";

    public final SharedPreferences preferences;
    public final BiFunction mapper;

    public PreferenceStores(SharedPreferences preferences, BiFunction mapper) {
        this.preferences = preferences;
        this.mapper = mapper;
    }

    public static PreferenceStores create(Context context, String name, BiFunction mapper) {
        // MODE_PRIVATE limits the preferences file to this app; the name picks the file, so each
        // name is a separate store.
        return new PreferenceStores(context.getSharedPreferences(name, Context.MODE_PRIVATE), mapper);
    }

    /** The key's value, or null when the store has none. */
    public Object get(String key) {
        try {
            // With no "data" key yet, the text "{}" is parsed, so the mapper sees an empty object
            // rather than null.
            return mapper.apply(new JsonNode(preferences.getString(DATA, "{}")), key);
        } catch (JsonException e) {
            StringHelper.logger.error("PreferenceStores get (" + key + ")", e);
            return null;
        }
    }

    public void put(String key, Object value) {
        try {
            JSONObject data = new JSONObject(preferences.getString(DATA, "{}"));
            // JSONObject.put replaces any earlier value under the key; a null value removes the
            // key.
            data.put(key, value);
            preferences.edit().putString(DATA, data.toString()).apply();
        } catch (JSONException e) {
            StringHelper.logger.error("PreferenceStores put (" + key + ")", e);
        }
    }
}
