/*
 * Builds a JSONObject one property at a time and renders it as a compact JSON string.
 */
package json;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object built property by property. */
public final class JsonTree {
    private final JSONObject object = new JSONObject();

    public void addProperty(String name, Object value) {
        try {
            // Mapping null to JSONObject.NULL keeps the key with a JSON null, where putting null
            // itself would remove the key.
            object.put(name, value == null ? JSONObject.NULL : JSONObject.wrap(value));
        } catch (JSONException e) {
            // JSON errors, such as a NaN number, are rethrown as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
