/*
 * Groups a search attribute result: an optional error plus filter, quick filter, quick sort and
 * sort lists, each null by default.
 */
package com.fendavel.shop.data.product.model

import com.fendavel.shop.core.network.response.BaseError

data class SearchAttributeDataModel(
    val error: BaseError? = null,
    val filter: List<SearchFilterDataModel>? = null,
    val quickFilter: List<SearchAttributeFilterDataModel>? = null,
    val quickSort: List<SearchAttributeSortDataModel>? = null,
    val sort: List<SearchAttributeSortDataModel>? = null
)
