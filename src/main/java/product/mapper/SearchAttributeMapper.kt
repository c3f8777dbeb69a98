/*
 * Converts a network search-attribute response into the data-layer model. Any error is wrapped in
 * a BaseError with fallback values, and four lists are mapped one entry at a time, with null lists
 * becoming empty lists.
 */
package product.mapper

import com.fendavel.shop.core.network.response.BaseError
import com.fendavel.shop.data.product.model.SearchAttributeDataModel
import com.fendavel.shop.data.product.model.SearchAttributeFilterDataModel
import com.fendavel.shop.data.product.model.SearchAttributeSortDataModel
import com.fendavel.shop.data.product.model.SearchFilterComponentDataModel
import com.fendavel.shop.data.product.model.SearchFilterDataModel
import com.fendavel.shop.data.product.network.model.response.SearchAttributeNetworkModel
import util.orZero

fun SearchAttributeNetworkModel.toDataModel(): SearchAttributeDataModel {
    // When the error is absent, the message falls back to an empty string, the code goes through
    // orZero, and the status becomes false.
    val sErrorMessage = BaseError(
        error?.message ?: "",
        error?.code.orZero(),
        error?.status ?: false
    )

    // Arguments are positional, so their order must match the constructor. Quick sorts and regular
    // sorts both map to SearchAttributeSortDataModel, but only quick sorts carry a quickSequence;
    // regular sorts pass null in that slot. Each filter's null components list also becomes empty.
    return SearchAttributeDataModel(
        sErrorMessage,
        data.filters.orEmpty().map { filter ->
            SearchFilterDataModel(
                filter.filterId,
                filter.filterInputType,
                filter.filterLabel,
                filter.paramName,
                filter.components.orEmpty().map { comp ->
                    SearchFilterComponentDataModel(comp.iconUrl, comp.name, comp.paramValue)
                }
            )
        },
        data.quickFilters.orEmpty().map { filter ->
            SearchAttributeFilterDataModel(
                filter.filterId,
                filter.quickSequence,
                filter.iconUrl,
                filter.name,
                filter.paramName,
                filter.paramValue,
            )
        },
        data.quickSorts.orEmpty().map { sort ->
            SearchAttributeSortDataModel(
                sort.sortId,
                sort.quickSequence,
                sort.iconUrl,
                sort.sortLabel,
                sort.paramName,
                sort.paramValue,
            )
        },
        data.sorts.orEmpty().map { sort ->
            SearchAttributeSortDataModel(
                sort.sortId,
                null,
                sort.iconUrl,
                sort.sortLabel,
                sort.paramName,
                sort.paramValue,
            )
        },
    )
}
