/*
 * Holds three search result counts, each defaulting to zero.
 */
package app.search.domain

data class TotalCountData(
    val count: Int = 0,
    val crossSellCount: Int = 0,
    val searchRelevanceCount: Int = 0
)
