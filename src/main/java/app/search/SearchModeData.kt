/*
 * Describes one search mode; an all-default instance serves as the loader's fallback mode.
 */
package app.search

data class SearchModeData(
    val index: Int = 0,
    val searchMode: Int = 0,
    val modeName: String = "",
    val flocTypes: Int? = null,
    val pageSize: Int = 0,
    val fbuyable: Boolean? = null
)
