package tracking;

import static checks.ArgumentChecks.checkArgument;

import java.util.HashMap;

import org.json.JSONObject;

public
final class ScreenViewEvent {
    /**
     * Holds the "schema" and "data" keys that toString renders as one JSON object.
     */
    public final HashMap<String, Object> fields;

    /**
     * Class constructor for creating a screen event
     * to track events from a screen state entity.
     *
     * @param entity The entity containing the data.
     */
    public ScreenViewEvent(ScreenState entity) {
        fields = new HashMap<>();
        this.setSchema("iglu:com.snowplowanalytics.mobile/screen/jsonschema/1-0-0");
        fields.put("data", entity.data);
    }

    /**
     * Give the schema url to the event. The schema must be
     * neither null nor empty.
     *
     * @param schemaUrl schema URI used to describe the event
     */
    public final void setSchema(final String schemaUrl) {
        // Null throws NullPointerException and empty fails checkArgument; only then is the schema
        // stored or replaced.
        if (schemaUrl == null) {
            throw new NullPointerException("schema cannot be null");
        } else {
            checkArgument(!schemaUrl.isEmpty(), "schema cannot be empty.");
        }

        fields.put("schema", schemaUrl);
    }

    @Override
    public final String toString() {
        JSONObject json = new JSONObject(fields);
        return json.toString();
    }

    public ScreenViewEvent(String schemaUrl, Object data) {
        this.fields = new HashMap<>();
        this.setSchema(schemaUrl);
        // A null data leaves the "data" key out entirely.
        if (data != null) {
            fields.put("data", data);
        }
    }
}
