/*
 * Parses JSON into a set of strings through an adapter from the shared MoshiFactory instance,
 * chosen by the constructor's kind argument.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapter
import java.io.IOException
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class SetJsonAdapter(kind: Int) {

    // Kind 1 reads sets of strings, any other kind reads maps.
    val adapter: JsonAdapter<Any?> = if (kind != 1) {
        MoshiFactory.moshi.adapter(typeOf<Map<String, Any>>())
    } else {
        MoshiFactory.moshi.adapter(typeOf<Set<String>>())
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun parseSet(jsonStr: String?): Set<String> {
        // Null, empty or literal "null" input returns an empty set without calling Moshi.
        if (jsonStr.isNullOrEmpty() || "null" == jsonStr) return emptySet()
        // A null result from the adapter also becomes an empty set.
        return adapter.fromJson(jsonStr) as Set<String>? ?: emptySet()
    }
}
