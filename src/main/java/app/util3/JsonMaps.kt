package app.util3

import org.json.JSONObject

/** The top-level entries of a JSON object (such as a cart note), in the object's key order. */
fun JSONObject.jsonToMap(): Map<String, Any?> =
    keys().asSequence().associateWith { key -> get(key) }
