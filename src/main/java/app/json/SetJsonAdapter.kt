package app.json

import com.squareup.moshi.JsonAdapter
import java.io.IOException
import kotlin.reflect.typeOf

class SetJsonAdapter(kind: Int) {

    // Kind 1 reads sets of strings, any other kind reads maps.
    val adapter: JsonAdapter<Any?> = if (kind != 1) {
        a0.t_2.m(MoshiFactory.moshi, typeOf<Map<String, Any>>())
    } else {
        a0.t_2.m(MoshiFactory.moshi, typeOf<Set<String>>())
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun parseSet(jsonStr: String?): Set<String> {
        // Null, empty or "null" input gives an empty set without parsing.
        if (jsonStr.isNullOrEmpty() || "null" == jsonStr) return emptySet()
        // A null parse result also becomes an empty set, so callers never get null. Malformed JSON
        // still throws.
        return adapter.fromJson(jsonStr) as Set<String>? ?: emptySet()
    }
}
