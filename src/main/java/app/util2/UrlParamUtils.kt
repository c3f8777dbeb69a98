package app.util2

import android.net.Uri

/** Reads the query of a payment page's redirect link. */
object UrlParamUtils {
    /** The query parameters of [url]; "true"/"false" come as Booleans, every other value as text. */
    fun getUrlParams(url: String): HashMap<String, Any> {
        val uri = Uri.parse(url)
        return HashMap<String, Any>().apply {
            uri.queryParameterNames.forEach { key ->
                val value = uri.getQueryParameter(key).orEmpty()
                put(key, value.toBooleanStrictOrNull() ?: value)
            }
        }
    }
}
