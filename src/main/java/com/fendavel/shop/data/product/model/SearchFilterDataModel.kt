/*
 * Describes one search filter: an id, an input type, a label, a parameter name, and the components
 * that can be chosen under it.
 */
package com.fendavel.shop.data.product.model

data class SearchFilterDataModel(
    val filterId: Int? = null,
    val filterInputType: String? = null,
    val filterLabel: String? = null,
    val paramName: String? = null,
    val components: List<SearchFilterComponentDataModel>? = null
) {
    // String and hash list components first, unlike the constructor order
    override fun toString(): String =
        "SearchFilterDataModel(components=$components, filterId=$filterId, " +
            "filterInputType=$filterInputType, filterLabel=$filterLabel, paramName=$paramName)"

    /**
     * Starts from the hash of the components list, which mixes in each component's generated hash
     * in order. It then folds in the other four fields with a factor of 31 each, counting a null
     * as 0.
     */
    override fun hashCode(): Int {
        var result = components?.hashCode() ?: 0
        result = result * 31 + (filterId?.hashCode() ?: 0)
        result = result * 31 + (filterInputType?.hashCode() ?: 0)
        result = result * 31 + (filterLabel?.hashCode() ?: 0)
        result = result * 31 + (paramName?.hashCode() ?: 0)
        return result
    }
}
