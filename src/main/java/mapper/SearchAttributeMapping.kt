package mapper

import com.fendavel.shop.data.product.model.SearchAttributeFilterDataModel
import com.fendavel.shop.data.product.model.SearchAttributeSortDataModel
import com.fendavel.shop.data.product.model.SearchFilterComponentDataModel
import filter.FilterChip
import filter.FilterInputItem
import filter.SortOption
import util.orZero

// The search-attributes answer as the filter sheet's items: missing text becomes "", missing
// numbers 0, and every item starts unselected.

fun SearchAttributeSortDataModel.mapToSharedUiData(): SortOption = SortOption(
    id = sortId.orZero(),
    iconUrl = iconUrl.orEmpty(),
    sortLabel = sortLabel.orEmpty(),
    paramName = paramName.orEmpty(),
    paramValue = paramValue.orEmpty(),
    order = quickSequence.orZero()
)

/** A section's option; the chip carries the id of the filter section it belongs to. */
fun SearchFilterComponentDataModel.mapToSharedUiData(filterId: Int): FilterChip = FilterChip(
    id = filterId,
    iconUrl = iconUrl.orEmpty(),
    name = name.orEmpty(),
    paramValue = paramValue.orEmpty(),
    selected = false
)

fun SearchAttributeFilterDataModel.mapToSharedUiData(): FilterInputItem = FilterInputItem(
    id = filterId.orZero(),
    iconUrl = iconUrl.orEmpty(),
    name = name.orEmpty(),
    paramName = paramName.orEmpty(),
    paramValue = paramValue.orEmpty(),
    order = quickSequence.orZero()
)
