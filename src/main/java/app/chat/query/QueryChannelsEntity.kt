/*
 * Holds one channel query: id, filter, sort and channel ids, all nullable.
 */
package app.chat.query

data class QueryChannelsEntity(
    val id: String? = null,
    val filter: FilterObject? = null,
    val querySort: QuerySort? = null,
    val cids: Set<String>? = null,
)
