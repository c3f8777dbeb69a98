package app.util2

import java.net.URLDecoder

/** The query parameters of a link, decoded; a name given twice keeps its last value. */
object UriQueryParser {
    fun parseQuery(url: String): HashMap<String, Any> {
        val query = url.substringAfter('?', "").substringBefore('#')
        val result = HashMap<String, Any>()
        if (query.isEmpty()) return result
        query.split('&').filter { it.isNotEmpty() }.forEach { pair ->
            val name = URLDecoder.decode(pair.substringBefore('='), "utf-8")
            result[name] = URLDecoder.decode(pair.substringAfter('=', ""), "utf-8")
        }
        return result
    }
}
