/*
 * Parses JSON text once at construction and reads values by key. Every org.json JSONException is
 * turned into the checked JsonException.
 */
package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object read from its text, whose values are read by key.
 */
public final class JsonNode {
    private final JSONObject object;

    public JsonNode(String text) throws JsonException {
        try {
            // Text that is not a JSON object fails here, so a constructed node always holds a
            // parsed object.
            this.object = new JSONObject(text);
        } catch (JSONException e) {
            // Only the message is kept; the org.json exception is not attached as a cause.
            throw new JsonException(e.getMessage());
        }
    }

    public String getString(String key) throws JsonException {
        try {
            return object.getString(key);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    public long getLong(String key) throws JsonException {
        try {
            return object.getLong(key);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
