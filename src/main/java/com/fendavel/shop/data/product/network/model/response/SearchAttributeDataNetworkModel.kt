/*
 * Describes the search attribute payload as four nullable lists of filters, quick filters, quick
 * sorts and sorts. Each entry carries display text, an optional icon URL and request parameter
 * data. Every property is nullable, so readers must handle missing lists and fields.
 */
package com.fendavel.shop.data.product.network.model.response

data class SearchAttributeDataNetworkModel(
    val filters: List<Filter>?,
    val quickFilters: List<QuickFilter>?,
    val quickSorts: List<QuickSort>?,
    val sorts: List<Sort>?
) {
    data class Error(
        val code: Int?,
        val message: String?,
        val status: Boolean?
    )

    /**
     * The parameter name is held here, while each Component supplies only a paramValue. A chosen
     * component therefore needs its parent filter's paramName to form a complete parameter.
     */
    data class Filter(
        val filterLabel: String?,
        val filterInputType: String?,
        val paramName: String?,
        val components: List<Component>?,
        val filterId: Int?
    ) {
        data class Component(
            val iconUrl: String?,
            val name: String?,
            val paramValue: String?
        )
    }

    data class QuickFilter(
        val iconUrl: String?,
        val name: String?,
        val paramName: String?,
        val filterId: Int?,
        val paramValue: String?,
        val quickSequence: Int?
    )

    data class QuickSort(
        val iconUrl: String?,
        val sortId: Int?,
        val sortLabel: String?,
        val paramValue: String?,
        val paramName: String?,
        val quickSequence: Int?
    )

    data class Sort(
        val iconUrl: String?,
        val sortId: Int?,
        val sortLabel: String?,
        val paramName: String?,
        val paramValue: String?
    )
}
