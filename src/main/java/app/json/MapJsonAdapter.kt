/*
 * Wraps adapters from the shared MoshiFactory instance to turn string-keyed maps into JSON and
 * back, with fallbacks for absent input.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapter
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class MapJsonAdapter(kind: Int) {

    // Kind 1 reads lists of maps, any other kind reads single maps.
    val adapter: JsonAdapter<Any?> = if (kind != 1) {
        MoshiFactory.moshi.adapter(typeOf<Map<String, Any>>())
    } else {
        MoshiFactory.moshi.adapter(typeOf<List<Map<String, Any>>>())
    }

    /**
     * toJson and fromJson always use this single-map adapter, whatever kind was passed to the
     * constructor.
     */
    private val mapAdapter: JsonAdapter<Any?> = MoshiFactory.moshi.adapter(typeOf<Map<String, Any>>())

    fun toJson(obj: Map<String, Any>?): String {
        // A null map serializes as an empty JSON object instead of reaching Moshi.
        if (obj == null) return "{}"
        return mapAdapter.toJson(obj)
    }

    @Suppress("UNCHECKED_CAST")
    fun fromJson(jsonStr: String?): Map<String, Any>? {
        // Null, empty and literal "null" input return an empty map, so fromJson yields null only
        // if the adapter itself returns null.
        if (jsonStr.isNullOrEmpty() || "null" == jsonStr) return emptyMap()
        return mapAdapter.fromJson(jsonStr) as Map<String, Any>?
    }
}
