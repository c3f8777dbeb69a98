package app.json

import com.squareup.moshi.JsonAdapter
import kotlin.reflect.typeOf

class MapJsonAdapter(kind: Int) {

    // Kind 1 reads lists of maps, any other kind reads single maps.
    val adapter: JsonAdapter<Any?> = if (kind != 1) {
        a0.t_2.m(MoshiFactory.moshi, typeOf<Map<String, Any>>())
    } else {
        a0.t_2.m(MoshiFactory.moshi, typeOf<List<Map<String, Any>>>())
    }

    fun toJson(obj: Map<String, Any>?): String {
        // A null map is written as "{}" rather than "null".
        if (obj == null) return "{}"
        return adapter.toJson(obj)
    }

    @Suppress("UNCHECKED_CAST")
    fun fromJson(jsonStr: String?): Map<String, Any>? {
        // Null, empty or literal "null" input all give an empty map, never null.
        if (jsonStr.isNullOrEmpty() || "null" == jsonStr) return emptyMap()
        return adapter.fromJson(jsonStr) as Map<String, Any>?
    }
}
