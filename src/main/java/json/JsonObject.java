/*
 * Builds a JSON object key by key and prints it as text.
 */
package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object that values are put into, each under its key.
 */
public final class JsonObject {
    public final JSONObject json = new JSONObject();

    /**
     * The argument order is value first and key second, the reverse of JSONObject.put. Putting the
     * same key again replaces the earlier value.
     */
    public void put(Object value, String key) throws JsonException {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
